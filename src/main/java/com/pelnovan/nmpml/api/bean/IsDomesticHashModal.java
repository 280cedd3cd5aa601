/*
 * Holds a result flag, message, exception text and row count around one nested IsDomesticHash that
 * carries a single card hash string. Only getters exist, so values arrive by direct field writes.
 */
package com.pelnovan.nmpml.api.bean;

public class IsDomesticHashModal {
    public boolean issuccess;
    /**
     * Starts as an empty instance, so a new object returns non-null data whose hash string is
     * null.
     */
    public IsDomesticHash data = new IsDomesticHash();
    public String message,exception;
    public int  rowcount;

    public IsDomesticHash getData() {
        return data;
    }

    public String getException() {
        return exception;
    }

    public String getMessage() {
        return message;
    }

    public int getRowcount() {
        return rowcount;
    }

    public boolean isIssuccess() {
        return issuccess;
    }

    public class IsDomesticHash {
        public String strCARDHashCode;

        public String getStrCARDHashCode() {
            return strCARDHashCode;
        }
    }
}
