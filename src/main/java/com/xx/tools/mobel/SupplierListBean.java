/*
 * Holds a response whose data is a list of SupplierList records, one per supplier, each a flat
 * holder with plain setters and getters. SupplierList has the same fields as SupplierInfoBean's
 * SupplierInfo except the products list, so a list entry carries no products. As a non-static
 * inner class, it needs an enclosing SupplierListBean.
 */
package com.xx.tools.mobel;

import java.util.List;

/**
 * @功能 获取供应商列表
 */
public class SupplierListBean extends BaseModel {

  /**
   * Stays null until setData runs; the stored reference is the caller's own list, not a copy.
   */
  private List<SupplierList> data;

  public List<SupplierList> getData() {
    return data;
  }

  public void setData(List<SupplierList> data) {
    this.data = data;
  }

  public class SupplierList{


    /**
     * An int that defaults to 0 when absent; no allowed values are defined or checked here.
     */
    private int isRecommend;
    private int corpId;
    private String createTime;
    private String contactName;
    /**
     * Latitude and longitude are kept as Strings, so callers must parse them before any numeric
     * use.
     */
    private String latitude;
    private String corpDescribe;
    private String corpName;
    private String corpAddress;
    private String contactPhone;
    private String categoryName;
    private int categoryId;
    private String longitude;

    public void setIsRecommend(int isRecommend) {
      this.isRecommend = isRecommend;
    }

    public void setCorpId(int corpId) {
      this.corpId = corpId;
    }

    public void setCreateTime(String createTime) {
      this.createTime = createTime;
    }

    public void setContactName(String contactName) {
      this.contactName = contactName;
    }

    public void setLatitude(String latitude) {
      this.latitude = latitude;
    }

    public void setCorpDescribe(String corpDescribe) {
      this.corpDescribe = corpDescribe;
    }

    public void setCorpName(String corpName) {
      this.corpName = corpName;
    }

    public void setCorpAddress(String corpAddress) {
      this.corpAddress = corpAddress;
    }

    public void setContactPhone(String contactPhone) {
      this.contactPhone = contactPhone;
    }

    public void setCategoryName(String categoryName) {
      this.categoryName = categoryName;
    }

    public void setCategoryId(int categoryId) {
      this.categoryId = categoryId;
    }

    public void setLongitude(String longitude) {
      this.longitude = longitude;
    }

    public int getIsRecommend() {
      return isRecommend;
    }

    public int getCorpId() {
      return corpId;
    }

    public String getCreateTime() {
      return createTime;
    }

    public String getContactName() {
      return contactName;
    }

    public String getLatitude() {
      return latitude;
    }

    public String getCorpDescribe() {
      return corpDescribe;
    }

    public String getCorpName() {
      return corpName;
    }

    public String getCorpAddress() {
      return corpAddress;
    }

    public String getContactPhone() {
      return contactPhone;
    }

    public String getCategoryName() {
      return categoryName;
    }

    public int getCategoryId() {
      return categoryId;
    }

    public String getLongitude() {
      return longitude;
    }
  }
}
