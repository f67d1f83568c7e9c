/*
 * Tests the Recursion UDTF the way Hive drives one. The helper gives every argument a writable
 * string inspector and installs a collector. The collector reads each forwarded row through the
 * struct inspector that initialize returned, then processes one row and closes. The tests check
 * the rolled-up rows, the advertisement and "all" rules, the minimum argument count and what main
 * prints.
 */
package com.galvivo.udtf;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.hadoop.hive.ql.exec.UDFArgumentLengthException;
import org.apache.hadoop.hive.ql.metadata.HiveException;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.StructField;
import org.apache.hadoop.hive.serde2.objectinspector.StructObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.PrimitiveObjectInspectorFactory;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.StringObjectInspector;
import org.apache.hadoop.io.Text;
import org.junit.Test;

public class RecursionTest {

    /** Drives the UDTF as Hive does, with Text values, and reads each row through its inspector. */
    private static List<String> rollUp(String... values) throws HiveException {
        Recursion udtf = new Recursion();
        ObjectInspector[] args = new ObjectInspector[values.length];
        Object[] row = new Object[values.length];
        for (int i = 0; i < values.length; i++) {
            args[i] = PrimitiveObjectInspectorFactory.writableStringObjectInspector;
            // A null value stays a Java null rather than an empty Text. After String.join, a null
            // field shows as the word null, as in the expected "s,null, all ,x,y".
            row[i] = values[i] == null ? null : new Text(values[i]);
        }
        // initialize must run before process, and its inspector is kept because the collector
        // needs it to take each forwarded row apart.
        StructObjectInspector out = udtf.initialize(args);
        List<String> rows = new ArrayList<String>();
        // The collector has to be set before process, because every forwarded row goes straight to
        // it.
        udtf.setCollector(forwarded -> {
            List<String> fields = new ArrayList<String>();
            for (StructField field : out.getAllStructFieldRefs()) {
                StringObjectInspector oi = (StringObjectInspector) field.getFieldObjectInspector();
                fields.add(oi.getPrimitiveJavaObject(out.getStructFieldData(forwarded, field)));
            }
            rows.add(String.join(",", fields));
        });
        udtf.process(row);
        udtf.close();
        return rows;
    }

    @Test
    public void rollsUpEveryDimensionButTheFirstAndPassesTheLastTwoThrough() throws HiveException {
        // Indexes 1 ("a") and 3 ("b") each also appear as "all". That gives 2 × 2 = 4 rows, with
        // index 3 changing fastest. Index 0 and the last two values stay as they are.
        assertEquals(Arrays.asList(
                "s,a,all,b,x,y",
                "s,a,all,all,x,y",
                "s,all,all,b,x,y",
                "s,all,all,all,x,y"), rollUp("s", "a", "all", "b", "x", "y"));
    }

    @Test
    public void rollUpRules() throws HiveException {
        // At index 6 an advertisement value also gives an "advertisement_all" row.
        List<String> rows = rollUp("s", "all", "all", "all", "all", "all", "advertisement_soft", "x", "y");
        assertEquals(Arrays.asList(
                "s,all,all,all,all,all,advertisement_soft,x,y",
                "s,all,all,all,all,all,advertisement_all,x,y",
                "s,all,all,all,all,all,all,x,y"), rows);
        // A null value, or one already "all" (spaces aside), gets no second row.
        assertEquals(Arrays.asList("s,null, all ,x,y"), rollUp("s", null, " all ", "x", "y"));
    }

    @Test(expected = UDFArgumentLengthException.class)
    public void refusesFewerThanTwoArguments() throws HiveException {
        new Recursion().initialize(new ObjectInspector[] {
                PrimitiveObjectInspectorFactory.writableStringObjectInspector});
    }

    @Test
    public void mainPrintsTheEightSampleRows() throws HiveException {
        // The real stdout is restored in a finally block so that later tests still print normally
        // even if main throws.
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Recursion.main(new String[0]);
        } finally {
            System.setOut(stdout);
        }
        // trim drops the final newline, so no empty line is counted, and \R splits on any
        // line-break style.
        String[] lines = printed.toString().trim().split("\\R");
        assertEquals(8, lines.length);
        // Only the first and last of the eight printed rows are checked exactly.
        assertEquals("[hotoday, 1.1.2.107.2.1, all, all, all, https, all, all, unknown, waterfall, "
                + "01011607231245564801000000625209]", lines[0]);
        assertEquals("[hotoday, all, all, all, all, all, all, all, all, waterfall, "
                + "01011607231245564801000000625209]", lines[7]);
    }
}
