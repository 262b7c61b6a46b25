/*
 * Holds what a login returns: an access token and a separate token, a first-login flag, the
 * member's level and name, mobile, uid and openid. Each value is read and written through a plain
 * accessor pair; nothing is derived.
 */
package bobo.com.taolehui.user.model.response;

public class LoginResponse {
        /**
         * accesstoken and token are independent fields with their own accessors; setting one
         * leaves the other unchanged.
         */
        private String accesstoken;
        private int isfirstlogin;
        private String memberlevel;
        private String membername;
        private String mobile;
        private long uid;



        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile =  mobile;
        }


        public long getUid() {
        return uid;
    }

        public void setUid(long uid) {
        this.uid = uid;
    }
        /**
         * Declared after the uid accessors, but these are ordinary fields like the rest.
         */
        private String openid;
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getMemberlevel() {
            return memberlevel;
        }

        public void setMemberlevel(String memberlevel) {
            this.memberlevel = memberlevel;
        }

        public String getMembername() {
            return membername;
        }

        public void setMembername(String membername) {
            this.membername = membername;
        }

        /**
         * The accessor names IsFirstLogin, AccessToken and OpenId are camel-cased while their
         * fields are all lowercase, so property-name mapping and field mapping see different
         * spellings.
         */
        public int getIsFirstLogin() {
            return isfirstlogin;
        }

        public void setIsFirstLogin(int isfirstlogin) {
            this.isfirstlogin = isfirstlogin;
        }

        public String getAccessToken() {
            return accesstoken;
        }

        public void setAccessToken(String accesstoken) {
            this.accesstoken = accesstoken;
        }

        public String getOpenId() {
            return openid;
        }

        public void setOpenId(String openid) {
            this.openid = openid;
        }


    }
