package com.dw.quan.util;

/**
 * Checks the form of a mainland China mobile number and resident ID card number.
 */
public class Validator {

	private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
	private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

	/**
	 * 11 digits starting with 1 and a second digit from 3 to 9.
	 */
	public static boolean isPhoneNumber(String phone) {
		return phone != null && phone.matches("1[3-9]\\d{9}");
	}

	/**
	 * 18 characters: 17 digits and a check character (a digit or X) that matches the ISO 7064
	 * MOD 11-2 sum of the first 17.
	 */
	public static boolean isIdCardNumber(String idCard) {
		if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			// Only digits reach here, since the pattern refused anything else in the first 17
			// places.
			sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
		}
		// The remainder indexes the check codes: remainder 0 requires '1', remainder 2 requires
		// 'X'; a lowercase x is accepted.
		return Character.toUpperCase(idCard.charAt(17)) == ID_CHECK_CODES[sum % 11];
	}
}
