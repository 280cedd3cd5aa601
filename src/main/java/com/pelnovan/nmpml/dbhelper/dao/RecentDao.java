/*
 * Declares no methods; RecentDaoImpl carries the RecentDataMaster insert statement.
 */
package com.pelnovan.nmpml.dbhelper.dao;

public interface RecentDao {
}
