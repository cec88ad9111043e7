/*
 * Holds a response whose data is one SupplierProductInfo, a flat product record with plain setters
 * and getters and no nested lists. Its fields match SupplierInfoBean's ProductsEntity plus
 * productMoney. As a non-static inner class, it needs an enclosing SupplierProductInfoBean.
 */
package com.xx.tools.mobel;

/**
 * @功能 商品详细信息
 */
public class SupplierProductInfoBean extends BaseModel {

  /**
   * Stays null until setData runs.
   */
  private SupplierProductInfo data;

  public SupplierProductInfo getData() {
    return data;
  }

  public void setData(SupplierProductInfo data) {
    this.data = data;
  }

  public class SupplierProductInfo{

    private String productImage;
    /**
     * The ids default to 0 when never set.
     */
    private int productId;
    private int corpId;
    private String createTime;
    private String productDescribe;
    private int categoryId;
    private String productName;
    /**
     * Kept as a String, with no parsing, rounding or currency handling here, so arithmetic needs
     * conversion by the caller and a null or malformed value passes through unchanged.
     */
    private String productMoney;

    public String getProductMoney() {
      return productMoney;
    }

    public void setProductMoney(String productMoney) {
      this.productMoney = productMoney;
    }

    public void setProductImage(String productImage) {
      this.productImage = productImage;
    }

    public void setProductId(int productId) {
      this.productId = productId;
    }

    public void setCorpId(int corpId) {
      this.corpId = corpId;
    }

    public void setCreateTime(String createTime) {
      this.createTime = createTime;
    }

    public void setProductDescribe(String productDescribe) {
      this.productDescribe = productDescribe;
    }

    public void setCategoryId(int categoryId) {
      this.categoryId = categoryId;
    }

    public void setProductName(String productName) {
      this.productName = productName;
    }

    public String getProductImage() {
      return productImage;
    }

    public int getProductId() {
      return productId;
    }

    public int getCorpId() {
      return corpId;
    }

    public String getCreateTime() {
      return createTime;
    }

    public String getProductDescribe() {
      return productDescribe;
    }

    public int getCategoryId() {
      return categoryId;
    }

    public String getProductName() {
      return productName;
    }
  }
}
