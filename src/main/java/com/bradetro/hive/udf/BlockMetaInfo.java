/*
 * Holds one record of block metadata: a few string fields plus a list of per-block entries, each
 * pairing a block_meta string with an is_existed string. Every field is set and read only through
 * its plain setter and getter, with no checks or defaults, so each field stays null until it is
 * set.
 */
package com.bradetro.hive.udf;

import java.util.List;

public class BlockMetaInfo {

    private String stat;
    private String node_urls;
    private String file_meta;
    private List<BlockInfo> block_metas;
    private String secure_key;

    /**
     * BlockInfo is a non-static inner class, so each instance must be created through an enclosing
     * BlockMetaInfo object.
     */
    public class BlockInfo {
        private String block_meta;
        private String is_existed;

        public String getBlock_meta() {
            return block_meta;
        }

        public void setBlock_meta(String block_meta) {
            this.block_meta = block_meta;
        }

        public String getIs_existed() {
            return is_existed;
        }

        public void setIs_existed(String is_existed) {
            this.is_existed = is_existed;
        }
    }

    public String getStat() {
        return stat;
    }

    public void setStat(String stat) {
        this.stat = stat;
    }

    public String getNode_urls() {
        return node_urls;
    }

    public void setNode_urls(String node_urls) {
        this.node_urls = node_urls;
    }

    public String getFile_meta() {
        return file_meta;
    }

    public void setFile_meta(String file_meta) {
        this.file_meta = file_meta;
    }

    public List<BlockInfo> getBlock_metas() {
        return block_metas;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getBlock_metas.
     */
    public void setBlock_metas(List<BlockInfo> block_metas) {
        this.block_metas = block_metas;
    }

    public String getSecure_key() {
        return secure_key;
    }

    public void setSecure_key(String secure_key) {
        this.secure_key = secure_key;
    }
}
