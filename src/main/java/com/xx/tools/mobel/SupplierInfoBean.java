/*
 * Holds a response whose data is one SupplierInfo object rather than a list; that object in turn
 * carries a list of ProductsEntity items. SupplierInfoBean adds only that field to BaseModel.
 * SupplierInfo and ProductsEntity are plain holders whose setters assign and whose getters return
 * fields unchanged. Both are non-static inner classes, so a ProductsEntity needs an enclosing
 * SupplierInfo, which in turn needs an enclosing SupplierInfoBean.
 */
package com.xx.tools.mobel;

import java.util.List;

/**
 * @功能 供应商信息实体类
 */
public class SupplierInfoBean extends BaseModel {

  /**
   * Stays null until setData runs, so callers reading getData may get null.
   */
  private SupplierInfo data;

  public SupplierInfo getData() {
    return data;
  }

  public void setData(SupplierInfo data) {
    this.data = data;
  }

  /**
   * Because it is non-static, it is created as bean.new SupplierInfo() and keeps a reference to
   * that bean.
   */
  public class SupplierInfo{

    private int isRecommend;
    private int corpId;
    private String createTime;
    private String contactName;
    /**
     * Latitude and longitude are Strings; any numeric use needs parsing elsewhere, and a null or
     * malformed value is stored as is.
     */
    private String latitude;
    private String corpDescribe;
    private String corpName;
    private String corpAddress;
    private String contactPhone;
    private int categoryId;
    private String categoryName;
    /**
     * The list reference is stored as given and is null when never set. Nothing here checks that
     * each product's corpId or categoryId matches the supplier's.
     */
    private List<ProductsEntity> products;
    private String longitude;

    public String getCategoryName() {
      return categoryName;
    }

    public void setCategoryName(String categoryName) {
      this.categoryName = categoryName;
    }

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

    public void setCategoryId(int categoryId) {
      this.categoryId = categoryId;
    }

    public void setProducts(List<ProductsEntity> products) {
      this.products = products;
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

    public int getCategoryId() {
      return categoryId;
    }

    public List<ProductsEntity> getProducts() {
      return products;
    }

    public String getLongitude() {
      return longitude;
    }


    /**
     * Has the same fields as SupplierProductInfoBean's SupplierProductInfo except productMoney, so
     * no price is available from this type. Creating one needs a SupplierInfo instance.
     */
    public class ProductsEntity {
      /**
       * Strings default to null and ints to 0, and each setter stores its value without checks.
       */
      private String productImage;
      private int productId;
      private int corpId;
      private String createTime;
      private String productDescribe;
      private int categoryId;
      private String productName;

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
}
