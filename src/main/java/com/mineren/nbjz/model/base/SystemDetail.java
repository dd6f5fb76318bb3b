/*
 * Holds one system's name, info text and the list of brands it carries, each brand a BrandListBean
 * with an id, name, image and info.
 */
package com.mineren.nbjz.model.base;

import java.util.List;

public class SystemDetail {
    private String sysName;
    private String sysInfo;
    private List<BrandListBean> brandList;

    public String getSysName() {
        return sysName;
    }

    public String getSysInfo() {
        return sysInfo;
    }

    public List<BrandListBean> getBrandList() {
        return brandList;
    }

    /**
     * BrandListBean is also the element type of Brand's brand list, so both classes share one
     * brand shape.
     */
    public static class BrandListBean {
        private int id;
        private String brandName;
        private String brandImg;
        private String brandInfo;

        public int getId() {
            return id;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getBrandImg() {
            return brandImg;
        }

        public String getBrandInfo() {
            return brandInfo;
        }
    }
}
