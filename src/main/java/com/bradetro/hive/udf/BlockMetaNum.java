/*
 * Declares a Hive UDF class with no evaluate method or members.
 */
package com.bradetro.hive.udf;

import org.apache.hadoop.hive.ql.exec.UDF;

public class BlockMetaNum extends UDF {
}
