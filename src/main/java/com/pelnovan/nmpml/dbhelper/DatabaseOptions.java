package com.pelnovan.nmpml.dbhelper;

/**
 * Options for DatabaseSetup. None are defined: DatabaseSetup is always built with null.
 */
public class DatabaseOptions {
}
