/*
 * Holds an int and a string with plain getters and setters. toString wraps both values in single
 * quotes, so a null string prints as 'null' and an unset int as '0'.
 */
package com.pelnovan.nmpml.api.bean;

public class Lkwerjwlekrj {
    public int iNTID;
    public String sTRDBVERSIONNO;

    public int getINTID() {
        return iNTID;
    }

    public String getSTRDBVERSIONNO() {
        return sTRDBVERSIONNO;
    }

    public void setINTID(int INTID) {
        this.iNTID = INTID;
    }

    public void setSTRDBVERSIONNO(String STRDBVERSIONNO) {
        this.sTRDBVERSIONNO = STRDBVERSIONNO;
    }

    @Override
    public String toString() {
        return "Lkwerjwlekrj{" +
                "iNTID = '" + iNTID + '\'' +
                ",sTRDBVERSIONNO = '" + sTRDBVERSIONNO + '\'' +
                "}";
    }
}
