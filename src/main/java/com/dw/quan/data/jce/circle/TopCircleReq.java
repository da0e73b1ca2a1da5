package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Session, a list of conditions and a business id. eBusinessId is optional on read but always
 * written.
 */
public final class TopCircleReq extends JceStruct implements Cloneable {

	static UserSession sessionTemplate = new UserSession();
	/**
	 * The one placeholder condition tells readFrom the element type of the list.
	 */
	static ArrayList<TopCircleCondition> conditionsTemplate = new ArrayList<TopCircleCondition>();

	static {
		TopCircleCondition tmp = new TopCircleCondition();
		conditionsTemplate.add(tmp);

	}

	static int defaultCounter;

	static {
		defaultCounter = 0;
	}

	public TopCircleReq() {
		this.stSession = null;
		this.vConditions = null;
		// The default business id is RESOURCE_CIRCLE's value.
		this.eBusinessId = EResourceBusiness.RESOURCE_CIRCLE.value();
	}

	public boolean equals(Object object) {
		if (object == null) {
			return false;
		}
		TopCircleReq other = (TopCircleReq) object;

		return (JceUtil.equals(this.stSession, other.stSession))
				&& (JceUtil.equals(this.vConditions, other.vConditions))
				&& (JceUtil.equals(this.eBusinessId, other.eBusinessId));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	/**
	 * stSession and vConditions must be non-null, since readFrom requires tags 0 and 1.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.stSession, 0);
		_os.write(this.vConditions, 1);
		_os.write(this.eBusinessId, 2);
	}

	public UserSession stSession;
	public ArrayList<TopCircleCondition> vConditions;
	public int eBusinessId;

	public void readFrom(JceInputStream _is) {
		this.stSession = ((UserSession) _is.read(sessionTemplate, 0, true));

		this.vConditions = ((ArrayList<TopCircleCondition>) _is.read(conditionsTemplate, 1,
				true));

		// The current value is the fallback. For example, a fresh instance with tag 2 missing
		// keeps RESOURCE_CIRCLE's value.
		this.eBusinessId = _is.read(this.eBusinessId, 2, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stSession, "stSession");
		_ds.display(this.vConditions, "vConditions");
		_ds.display(this.eBusinessId, "eBusinessId");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stSession, true);
		_ds.displaySimple(this.vConditions, true);
		_ds.displaySimple(this.eBusinessId, false);
	}
}
