/*
 * Holds one shipping address: a numeric id, the consignee's name and phone, a default flag, a
 * region line and a street address, all set and read through plain accessors.
 */
package com.dalsatro.bean;

public class ShoppingAddressBean {

    /**
     * Primitive long, so an unset id reads 0.
     */
    private long id;
    private String consigneeName;
    private String consigneePhone;
    /**
     * The accessors are isIsDefaultAddress and setIsDefaultAddress, so under JavaBeans naming the
     * property is isDefaultAddress, not defaultAddress. Tools that map properties by accessor name
     * see it that way.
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
