package com.bradetro.hive.udf;

import java.util.HashMap;
import java.util.Map;

import org.apache.hadoop.hive.ql.exec.UDF;

public class ObjectType extends UDF {

    /**
     * Keys include the leading dot and are matched exactly, so case counts. ".XML" is the only
     * upper-case key, and ".JPG" or ".xml" fall through to "other".
     */
    static Map<String, String> typesByExtension = new HashMap<String, String>() {
        {
            //位图类
            put(".psd", "bitMap");
            put(".cal", "bitMap");
            put(".cur", "bitMap");
            put(".img", "bitMap");
            put(".gif", "bitMap");
            put(".ico", "bitMap");
            put(".jpg", "bitMap");
            put(".pcd", "bitMap");
            put(".mac", "bitMap");
            put(".bmp", "bitMap");
            put(".pcx", "bitMap");
            put(".pp4", "bitMap");
            put(".ct", "bitMap");
            put(".tif", "bitMap");
            put(".tga", "bitMap");
            put(".png", "bitMap");
            //图表类
            put(".shw", "diagram");
            put(".sh3", "diagram");
            put(".flw", "diagram");
            //矢量类
            put(".ai", "vector");
            put(".dxf", "vector");
            put(".eps", "vector");
            put(".hgl", "vector");
            put(".pif", "vector");
            put(".pct", "vector");
            //元文件类
            put(".cgm", "metaFile");//计算机图形元文件
            put(".nap", "metaFile");//nap矢量图形
            put(".met", "metaFile");//基本绘图元语言
            put(".wmf", "metaFile");//可扩展图形元格式
            put(".wpg", "metaFile");//位图图象和绘图指令
            //文本类
            put(".txt", "text");
            put(".doc", "text");//ms word
            put(".docx", "text");//ms word excel ppt 的zip格式
            put(".wri", "text");//ms word原始格式
            put(".rtf", "text");//多功能格式
            put(".wp", "text");//WordPerfect
            put(".wsd", "text");//WordStar
            put(".wps", "text");
            put(".XML", "text");//可扩展标记语言
            put(".ppt", "text");//ms powerpoint文件
            put(".xls", "text");//ms excel文件
            put(".htm", "text");//超文本标记语言
            put(".pdf", "text");//便携式格式文件
            put(".hlp", "text");//帮助文件
            //音频类
            put(".aif", "audio");//audio interchange file
            put(".svx", "audio");//amiga sbyte file
            put(".snd", "audio");//multimedia sound file
            put(".mid", "audio");//musical instrument digital interface file
            put(".voc", "audio");//sound voc file数字音频档案
            put(".wav", "audio");//音频档案
            put(".au", "audio");//audio file au格式
            put(".ram", "audio");
            put(".mp3", "audio");//多媒体文件
            //视频类
            put(".flc", "video");//autodesk动画文件
            put(".pcs", "video");//runtime video file
            put(".pic", "video");//appleworks 动画文件
            put(".avi", "video");//音频与视频
            put(".mpeg", "video");//motion picture
            put(".qtm", "video");//点描movie文件
            put(".swf", "video");
            put(".flv", "video");
            put(".mp4", "video");//多媒体文件
            put(".rm", "video");
            put(".rmvb", "video");//音频视频文件
            put(".mov", "video");
            put(".mkv", "video");
        }
    };

    /**
     * Classifies by the text from the last dot onward, dot included. "a.tar.mp4" gives ".mp4" and
     * "video"; "dir.v1/file" gives ".v1/file" and "other".
     */
    public String evaluate(String fileName) {
        String extension;
        try {
            // A null name, or one with no dot (lastIndexOf returns -1), makes this line throw, and
            // the catch turns that into "other".
            extension = fileName.substring(fileName.lastIndexOf("."));
        } catch (Exception e) {
            //提取出错则是other
            return "other";
        }
        String type = typesByExtension.get(extension);
        // Unlisted extensions also map to "other", so the result is never null.
        if (type == null) return "other";
        return type;
    }
}
