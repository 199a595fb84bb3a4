/*
 * Part of the backend stand-in: recharge orders (fire/insertRechargeOrder). An order paid by a pay
 * tool is recorded and stays unpaid ("payState" "0"); paid from the balance with the withdrawal
 * password ("cipher"), the balance goes down and the beans ("peas") go up by the amount times
 * "peasPerYuan" (seeded from data/seed-recharge.json), and the order is paid.
 */
package stub.backend;

import static stub.backend.Backend.*;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Arrays;

final class RechargeRoutes {
    private static final java.util.List<String> PAY_TYPES = Arrays.asList("yue", "wechat", "alipay", "alipayYl", "yun");

    private RechargeRoutes() {
    }

    static void register(Backend b) throws IOException {
        b.seed("/seed-recharge.json");
        final JsonObject s = b.state;
        b.route("fire/insertRechargeOrder", r -> order(s, r));
    }

    private static Object order(JsonObject s, JsonObject r) {
        JsonObject user = AccountRoutes.userByToken(s, r);
        JsonObject p = obj(r);
        if (user == null || !str(user, "id").equals(str(p, "userId"))) {
            return Backend.fail("5002", "登录已过期");
        }
        String payType = str(p, "payType");
        if (!str(p, "money").matches("\\d{1,6}(\\.\\d{1,2})?") || decimal(p, "money").signum() <= 0
                || !PAY_TYPES.contains(payType)) {
            return Backend.fail("300", "充值金额或支付方式不对");
        }
        BigDecimal money = decimal(p, "money").setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal peas = money.multiply(decimal(s.getAsJsonObject("rechargeConfig"), "peasPerYuan")).setScale(0, BigDecimal.ROUND_DOWN);
        boolean fromBalance = "yue".equals(payType);
        if (fromBalance) {
            String cipher = str(user, "cipher");
            if (cipher.isEmpty() || !cipher.equals(str(p, "password"))) {
                return Backend.fail("300", "提现密码不对");
            }
            if (decimal(user, "restMoney").compareTo(money) < 0) {
                return Backend.fail("300", "余额不足");
            }
            user.addProperty("restMoney", decimal(user, "restMoney").subtract(money));
            user.addProperty("peas", decimal(user, "peas").add(peas).toPlainString());
        }
        JsonObject order = new JsonObject();
        order.addProperty("unitNo", "CZ" + (10001 + s.getAsJsonArray("orders").size()));
        order.addProperty("userId", str(user, "id"));
        order.addProperty("kind", "recharge");
        order.addProperty("payType", payType);
        order.addProperty("peas", peas.toPlainString());
        order.addProperty("body", "火豆x" + peas.toPlainString());
        order.addProperty("subject", "充值");
        order.addProperty("totalAmount", money.toPlainString());
        order.addProperty("payState", fromBalance ? "1" : "0");
        s.getAsJsonArray("orders").add(order);
        JsonObject out = new JsonObject();
        for (String key : new String[]{"unitNo", "body", "subject", "totalAmount", "payState"}) {
            out.add(key, order.get(key));
        }
        return Backend.ok(out);
    }
}
