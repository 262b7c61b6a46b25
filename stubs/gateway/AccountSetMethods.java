// Stand-in for the shop's server: the member's own settings — nickname, avatar, pay password, profile — and logging out.
package gateway;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/** Settings the member changes on the account screens; each call changes the member's record. */
final class AccountSetMethods {

    /** Send type of the SMS code that confirms a pay password. */
    static final int TYPE_PAY_PWD = 3;
    private static final List<Integer> CUSTOMER_TYPES = Arrays.asList(1, 2, 3, 100);
    private static final List<String> IMAGE_TYPES = Arrays.asList("jpg", "jpeg", "png");

    private AccountSetMethods() {
    }

    static void register(GatewayServer server) {
        server.onMember("oauth.loginout", AccountSetMethods::loginOut);
        server.onMember("account.editnick", AccountSetMethods::editNick);
        server.onMember("account.editheader", AccountSetMethods::editHeader);
        server.onMember("account.setpaypwd", AccountSetMethods::setPayPwd);
        server.onMember("account.editdetails", AccountSetMethods::editDetails);
    }

    /** Ends the caller's session: its token is no longer accepted. */
    static Object loginOut(GatewayServer.Call call) {
        call.state.sessions.remove(call.token);
        return new JsonObject();
    }

    static Object editNick(GatewayServer.Call call) {
        String nick = call.str("nickname").trim();
        if (nick.isEmpty()) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "昵称不能为空");
        }
        call.member().addProperty("membername", nick);
        return new JsonObject();
    }

    /**
     * Keeps the uploaded picture (Base64 of a jpg or png) with the member and gives the member a new
     * header URL for it; the URL changes with every upload.
     */
    static Object editHeader(GatewayServer.Call call) {
        String type = call.str("filetype").toLowerCase();
        if (!IMAGE_TYPES.contains(type)) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "不支持的图片格式");
        }
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(call.str("headerdata"));
        } catch (IllegalArgumentException e) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "图片数据错误");
        }
        if (image.length == 0) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "图片数据为空");
        }
        long uid = call.member().get("uid").getAsLong();
        JsonObject header = call.state.find("member_headers", "uid", uid);
        if (header == null) {
            header = new JsonObject();
            header.addProperty("uid", uid);
            header.addProperty("version", 0);
            call.state.list("member_headers").add(header);
        }
        int version = header.get("version").getAsInt() + 1;
        header.addProperty("version", version);
        header.addProperty("filetype", type);
        header.addProperty("size", image.length);
        header.addProperty("data", call.str("headerdata"));
        call.member().addProperty("headerurl",
                call.state.config("header_images").get("base").getAsString() + uid + "-" + version + "." + type);
        return new JsonObject();
    }

    /** Sets the pay password (MD5 as the app sends it) once the SMS code of type 3 checks out. */
    static Object setPayPwd(GatewayServer.Call call) {
        String pwd = call.str("paypwd");
        if (pwd.isEmpty()) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "请输入新密码");
        }
        if (!pwd.equals(call.str("confirmpaypwd"))) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "两次输入密码不一致");
        }
        SmsMethods.useCode(call.state, call.member().get("mobile").getAsString(), TYPE_PAY_PWD, call.str("code"));
        call.member().addProperty("paypwd", pwd);
        call.member().addProperty("issetpaypwd", 1);
        return new JsonObject();
    }

    /**
     * The onboarding profile: sex (1 or 2), real name, company, company address, contact mobile and
     * customer type (1, 2, 3 or 100). Saving it completes onboarding (isfollowed 1).
     */
    static Object editDetails(GatewayServer.Call call) {
        int sex = call.integer("sex", 0);
        if (sex != 1 && sex != 2) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "请选择性别");
        }
        String name = call.str("real_name").trim();
        if (name.isEmpty()) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "请输入姓名");
        }
        String contact = call.str("contact_mobile").trim();
        if (!contact.isEmpty() && !SmsMethods.isMobile(contact)) {
            throw new GatewayServer.Fault(SmsMethods.BAD_MOBILE, "联系电话格式不正确");
        }
        int type = call.integer("customer_type", -1);
        if (!CUSTOMER_TYPES.contains(type)) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "请选择客户类型");
        }
        JsonObject m = call.member();
        m.addProperty("sex", sex);
        m.addProperty("real_name", name);
        m.addProperty("company_name", call.str("company_name").trim());
        m.addProperty("company_address", call.str("address").trim());
        m.addProperty("contact_mobile", contact);
        m.addProperty("customer_type", type);
        m.addProperty("isfollowed", 1);
        return new JsonObject();
    }
}
