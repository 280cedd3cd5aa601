/*
 * Declares the DAO type that RecentStationSearchDaoImpl implements; it has no methods.
 */
package com.pelnovan.nmpml.dbhelper.dao;

public interface RecentStationSearchDao {


}
