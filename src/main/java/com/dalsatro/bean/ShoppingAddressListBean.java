/*
 * Holds a list of shipping addresses. Its entries repeat the six fields of ShoppingAddressBean,
 * but as a separate nested type that implements Serializable, so a single entry can be written
 * with Java serialization. The two types share no code, so a field added to one does not appear in
 * the other.
 */
package com.dalsatro.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppingAddressListBean {

    /**
     * Null until setRecords runs.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * No serialVersionUID is declared, so the runtime derives one from the class structure.
     * Changing the fields changes that value, and copies serialized before the change no longer
     * deserialize.
     */
    public static class RecordsBean implements Serializable {

        private long id;
        private String consigneeName;
        private String consigneePhone;
        /**
         * Same naming as in ShoppingAddressBean: the accessors make the bean property
         * isDefaultAddress.
         */
        private boolean isDefaultAddress;
        private String provincialUrbanArea;
        private String consigneeAddress;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public void setConsigneeName(String consigneeName) {
            this.consigneeName = consigneeName;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public void setConsigneePhone(String consigneePhone) {
            this.consigneePhone = consigneePhone;
        }

        public boolean isIsDefaultAddress() {
            return isDefaultAddress;
        }

        public void setIsDefaultAddress(boolean isDefaultAddress) {
            this.isDefaultAddress = isDefaultAddress;
        }

        public String getProvincialUrbanArea() {
            return provincialUrbanArea;
        }

        public void setProvincialUrbanArea(String provincialUrbanArea) {
            this.provincialUrbanArea = provincialUrbanArea;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public void setConsigneeAddress(String consigneeAddress) {
            this.consigneeAddress = consigneeAddress;
        }
    }
}
