/*
 * Holds the address list reply: rows carries one RowsBean per saved address. Only the row type is
 * Serializable, so a single address can go into an Intent while the outer list cannot.
 */
package com.renmeza.youdu.commom.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The caller's delivery addresses as dealUserAddress/userAddressList sends them. A row travels
 * between the address screens as a Serializable intent extra.
 */
public class AddressListBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {
        /**
         * The row's id. Province, city and district are kept apart from the street-level address
         * field.
         */
        private String userAddressId;
        private String receiver;
        private String phone;
        private String province;
        private String city;
        private String district;
        private String address;

        public String getUserAddressId() {
            return userAddressId;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getAddress() {
            return address;
        }
    }
}
