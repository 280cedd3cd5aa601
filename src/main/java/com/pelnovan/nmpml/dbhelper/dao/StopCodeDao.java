/*
 * Declares the DAO type that StopCodeDaoImpl implements; it has no methods.
 */
package com.pelnovan.nmpml.dbhelper.dao;

public interface StopCodeDao {


}
