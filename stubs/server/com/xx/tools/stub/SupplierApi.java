/* The backend stand-in's supplier catalogue: categories, suppliers and their products, read from catalogue.json. */
package com.xx.tools.stub;

import java.util.List;
import java.util.Map;

import static com.xx.tools.stub.BackendServer.fail;
import static com.xx.tools.stub.BackendServer.list;
import static com.xx.tools.stub.BackendServer.ok;
import static com.xx.tools.stub.BackendServer.rec;
import static com.xx.tools.stub.Db.toInt;

class SupplierApi {
    private final BackendServer s;

    SupplierApi(BackendServer s) {
        this.s = s;
        s.route("categoryList", r -> {
            List<Map<String, Object>> out = list();
            for (Map<String, Object> c : s.catalogueList("categories")) {
                out.add(rec("categoryId", toInt(c.get("categoryId")), "categoryName", c.get("categoryName"), "image", c.get("image")));
            }
            return ok(out);
        });
        s.route("corpList", r -> {
            List<Map<String, Object>> out = list();
            String name = r.get("corpName").trim();
            for (Map<String, Object> c : s.catalogueList("corps")) {
                if ((r.get("isRecommend").isEmpty() || toInt(c.get("isRecommend")) == r.getInt("isRecommend"))
                        && (r.get("categoryId").isEmpty() || toInt(c.get("categoryId")) == r.getInt("categoryId"))
                        && (name.isEmpty() || String.valueOf(c.get("corpName")).contains(name))) {
                    out.add(corp(c));
                }
            }
            return ok(out);
        });
        s.route("corpDetail", r -> {
            Map<String, Object> c = find("corps", "corpId", r.get("corpId"));
            if (c == null) {
                return fail("供应商不存在");
            }
            Map<String, Object> v = corp(c);
            List<Map<String, Object>> products = list();
            for (Map<String, Object> p : products(c)) {
                products.add(product(c, p));
            }
            v.put("products", products);
            return ok(v);
        });
        s.route("productDetail", r -> {
            for (Map<String, Object> c : s.catalogueList("corps")) {
                for (Map<String, Object> p : products(c)) {
                    if (!r.get("productId").isEmpty() && toInt(p.get("productId")) == r.getInt("productId")) {
                        Map<String, Object> v = product(c, p);
                        v.put("productMoney", p.get("productMoney"));
                        return ok(v);
                    }
                }
            }
            return fail("产品不存在");
        });
    }

    /** A supplier as list items and the detail carry it (ids as ints, its category's name). */
    private Map<String, Object> corp(Map<String, Object> c) {
        Map<String, Object> category = find("categories", "categoryId", String.valueOf(toInt(c.get("categoryId"))));
        return rec("corpId", toInt(c.get("corpId")), "corpName", c.get("corpName"), "categoryId", toInt(c.get("categoryId")),
                "categoryName", category == null ? "" : category.get("categoryName"), "isRecommend", toInt(c.get("isRecommend")),
                "contactName", c.get("contactName"), "contactPhone", c.get("contactPhone"), "corpAddress", c.get("corpAddress"),
                "corpDescribe", c.get("corpDescribe"), "longitude", c.get("longitude"), "latitude", c.get("latitude"),
                "createTime", c.get("createTime"));
    }

    private Map<String, Object> product(Map<String, Object> c, Map<String, Object> p) {
        return rec("productId", toInt(p.get("productId")), "corpId", toInt(c.get("corpId")), "categoryId", toInt(c.get("categoryId")),
                "productName", p.get("productName"), "productImage", p.get("productImage"),
                "productDescribe", p.get("productDescribe"), "createTime", p.get("createTime"));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> products(Map<String, Object> corp) {
        Object products = corp.get("products");
        return products == null ? list() : (List<Map<String, Object>>) products;
    }

    private Map<String, Object> find(String table, String key, String id) {
        if (id.trim().isEmpty()) {
            return null;
        }
        for (Map<String, Object> m : s.catalogueList(table)) {
            if (String.valueOf(toInt(m.get(key))).equals(id.trim())) {
                return m;
            }
        }
        return null;
    }
}
