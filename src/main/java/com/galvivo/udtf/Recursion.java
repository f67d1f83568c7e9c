package com.galvivo.udtf;

import java.util.ArrayList;
import java.util.Arrays;

import org.apache.hadoop.hive.ql.exec.UDFArgumentException;
import org.apache.hadoop.hive.ql.exec.UDFArgumentLengthException;
import org.apache.hadoop.hive.ql.metadata.HiveException;
import org.apache.hadoop.hive.ql.udf.generic.GenericUDTF;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspectorFactory;
import org.apache.hadoop.hive.serde2.objectinspector.StructObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.PrimitiveObjectInspectorFactory;

public class Recursion
        extends GenericUDTF {

    Object[] row;


    public void close() throws HiveException {
        return;
    }


    /**
     * Declares one string column per argument, col0 to colN-1, so each output row is as wide as
     * the input row.
     */
    public StructObjectInspector initialize(ObjectInspector[] args)
            throws UDFArgumentException {
        // process passes the last two arguments through, so it needs at least two.
        if (args.length < 2) {
            throw new UDFArgumentLengthException("UDTF Argument Length is wrong");
        }
        ArrayList<String> fieldNames = new ArrayList<String>();
        ArrayList<ObjectInspector> fieldOIs = new ArrayList<ObjectInspector>();


        for (int i = 0; i < args.length; i++) {

            fieldNames.add("col" + i);

            fieldOIs.add(PrimitiveObjectInspectorFactory.javaStringObjectInspector);
        }


        return ObjectInspectorFactory.getStandardStructObjectInspector(fieldNames, fieldOIs);
    }


    public void process(Object[] objects)
            throws HiveException {
        row = new Object[objects.length];

        // The last two arguments are passed through, and indices 0 to length-3 are dimensions.
        // With the 11 values in main, len is 8 and positions 1, 5 and 8 are not "all", giving 2^3
        // = 8 rows.
        combine(objects, 0, objects.length - 3, objects[objects.length - 2], objects[objects.length - 1]);
    }

    public static void main(String[] args) throws HiveException {
        Recursion rs = new Recursion();
        // Hive hands a UDTF its collector; here each forwarded row is printed on its own line.
        rs.setCollector(row -> System.out.println(Arrays.toString((Object[]) row)));
        Object[] out = new Object[11];
        out[0] = "hotoday";
        out[1] = "1.1.2.107.2.1";
        out[2] = "all";
        out[3] = "all";
        out[4] = "all";
        out[5] = "https";
        out[6] = "all";
        out[7] = "all";
        out[8] = "unknown";
        out[9] = "waterfall";
        out[10] = "01011607231245564801000000625209";
        rs.process(out);

    }


    // Forwards every combination of the dimension columns where each value except the first may be rolled up to "all";
    // the last two columns are passed through unchanged.
    public void combine(Object[] arr, int count, int len, Object uid, Object num) throws HiveException {

        if (count > len) {
            row[len + 1] = uid;
            row[len + 2] = num;

            forward(row);
        } else {
            //先赋值维度
            {
                // Each subtree first restores the original value at this index, so an "all" left
                // by a sibling branch never leaks into it.
                row[count] = arr[count];
                combine(arr, count + 1, len, uid, num);
            }
            //ad特殊处理
            if (count != 0) {
                // String.valueOf keeps a null from throwing here. The write lands in row[count],
                // so the next check sees "advertisement_all" and still adds the "all" row.
                if (count == 6 && ("advertisement_hard".equals(String.valueOf(row[count])) || "advertisement_soft".equals(String.valueOf(row[count])) || "advertisement_third_party".equals(String.valueOf(row[count])))) {
                    row[count] = "advertisement_all";
                    combine(arr, count + 1, len, uid, num);
                }
                // Null values and values already "all" get no second row, which avoids duplicates.
                if (row[count] != null && !"all".equals(row[count].toString().trim())) {
                    row[count] = "all";
                    combine(arr, count + 1, len, uid, num);
                }

            }
        }

    }


}
