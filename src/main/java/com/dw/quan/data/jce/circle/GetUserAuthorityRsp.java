/*
 * Carries one boolean flag, openReward, as a JCE response at tag 0. writeTo and readFrom share
 * that tag, and readFrom treats it as required. display prints the flag with its name, and
 * displaySimple prints it bare.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetUserAuthorityRsp extends JceStruct implements Cloneable {

	public boolean openReward = false;

	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		GetUserAuthorityRsp t = (GetUserAuthorityRsp) obj;
		return (JceUtil.equals(this.openReward, t.openReward));
	}
	
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	//克隆对象的时候使用，
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }
    
    

	public void writeTo(JceOutputStream _os) {
		_os.write(openReward, 0);
	}

	public void readFrom(JceInputStream _is) {
		// The current value is passed as the type for the read; the value from the stream replaces
		// it.
		this.openReward = _is.read(openReward, 0, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(openReward, "openReward");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(openReward, false);
	}

}
