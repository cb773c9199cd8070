/*
 * Signed-in user record: api_token, name, type, store_id and alias, plus a nested store_info
 * holding the store's name, logo and a tag. The tag carries region ids, is_-prefixed flags and a
 * settlement type, all strings. Every level has getters only, so name-matched reflective parsing
 * fills the whole tree. LoginActivity receives one in onLogin.
 */
package me.valvora.app.merchant.bean;

public class UserInfo {

    private String api_token;
    private String name;
    private String type;
    private String store_id;
    private String alias;
    private StoreInfoBean store_info;

    public String getApi_token() {
        return api_token;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getAlias() {
        return alias;
    }

    /**
     * store_info is null when the response omits it, so a chain such as getStore_info().getTag()
     * needs a null check at each step.
     */
    public StoreInfoBean getStore_info() {
        return store_info;
    }

    /**
     * Static, so it can be created without an enclosing UserInfo instance.
     */
    public static class StoreInfoBean {

        private String name;
        private String logo;
        private TagBean tag;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public TagBean getTag() {
            return tag;
        }

        /**
         * Also static, for the same reason. Its is_ flags are strings, not booleans, so callers
         * compare text values.
         */
        public static class TagBean {

            private String province_id;
            private String city_id;
            private String area_id;
            private String business_id;
            private String is_buffet;
            private String is_recommend;
            private String is_score;
            private String is_feature;
            private String is_light;
            private String is_diantai;
            /**
             * Repeats a store_id beside the top-level one; nothing here keeps the two in step.
             */
            private String store_id;
            private String settlement_type;

            public String getProvince_id() {
                return province_id;
            }

            public String getCity_id() {
                return city_id;
            }

            public String getArea_id() {
                return area_id;
            }

            public String getBusiness_id() {
                return business_id;
            }

            public String getIs_buffet() {
                return is_buffet;
            }

            public String getIs_recommend() {
                return is_recommend;
            }

            public String getIs_score() {
                return is_score;
            }

            public String getIs_feature() {
                return is_feature;
            }

            public String getIs_light() {
                return is_light;
            }

            public String getIs_diantai() {
                return is_diantai;
            }

            public String getStore_id() {
                return store_id;
            }

            public String getSettlement_type() {
                return settlement_type;
            }
        }
    }
}
