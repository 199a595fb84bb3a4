/*
 * JSON model for a district list: one field holding entries that each carry only a district name.
 */
package com.video.v8090.live.mode;

import java.util.List;

/**
 * 区县列表 (assets/address.json): {"tbDistrictDict":[{"districtName":..}]}
 */
public class AddressJson {
    private List<TbDistrictDictBean> tbDistrictDict;

    public List<TbDistrictDictBean> getTbDistrictDict() {
        return tbDistrictDict;
    }

    /**
     * Its one field has a setter, so entries can be built in code as well as parsed.
     */
    public static class TbDistrictDictBean {
        private String districtName;

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }
    }
}
