/*
 * Declares no methods; callers cast it to FavouriteDaoImpl for database access.
 */
package com.pelnovan.nmpml.dbhelper.dao;

public interface FavouriteDao {
}
