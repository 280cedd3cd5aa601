/*
 * Tracks a sync flag and a count for a named table, with timestamps kept as text; TBL_NAME exposes
 * the fixed string SyncMaster.
 */
package com.pelnovan.nmpml.api.bean;

public class SyncMaster {
    public static final String TBL_NAME = "SyncMaster";

    public String tableName;
    /**
     * isSync and syncCount are boxed and start null; the int getters unbox them, so calling
     * getIsSync or getSyncCount before the matching setter throws NullPointerException.
     */
    public Integer isSync;
    public Integer syncCount;
    public String createdon;
    public String modifiedon;

    public String getCreatedon() {
        return createdon;
    }

    public int getIsSync() {
        return isSync;
    }

    public String getModifiedon() {
        return modifiedon;
    }

    public int getSyncCount() {
        return syncCount;
    }

    public String getTableName() {
        return tableName;
    }

    public void setCreatedon(String createdon) {
        this.createdon = createdon;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    public void setModifiedon(String modifiedon) {
        this.modifiedon = modifiedon;
    }

    public void setSyncCount(int syncCount) {
        this.syncCount = syncCount;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
}
