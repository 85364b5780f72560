// Part of the backend stand-in: trade notes (a note with a deal), addresses, orders and their state
// machine, the billing stand-in and write-off. Billing answers unpaid: no endpoint ever marks an order
// paid (the payment calls refuse with the order still unpaid), so refunds and write-offs of the orders
// here are refused; only a test may set an order paid in the store.
package server;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

final class TradeApi {
    private static final String DEAL = "deal/api/";
    /**
     * The private half of the RSA key whose public half AESUtils holds: the buyer's write-off QR carries
     * the order number encrypted with it (RSA/ECB/PKCS1, Base64).
     */
    private static final String WRITE_OFF_KEY = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgEAAoGBANpQwLs9Lqf3bxn6YRcKi2+HvVCzxY56NvXx1qVxPvzPZb4f8RMIsDgp//Zdz7IiryJNMnvVhlSTzbukJQhozrCe15exUNHxAboBM0cz0680JlcToWG5PlJZsvC/r0+ftP0yYZgoRouDW8EfLrp1ZsRKxb+mCSooWq9UbrK8qQB3AgMBAAECgYAXHyhabE9tsLIOoUr5Ir/Dzy+IxZFt1pnNkJB4MzdFlT2kVkO1DV2EhUY7tJHTvwKncl+fZ+zzNjg64FafvmHtdr6UORlKq+4vcoOnL54rnJVRSRLZi+GgeyrAQiHJFhldx+q+wEqNE5PiR4mnsDfviE+FSYsShGqqXZxBlQv3wQJBAPGo/tPDU3P3D9j4Kr7bfQIG1WpARVWQUnwRdGuPnI/zXpR4MTaE4AysZxr4w/3WABUUZyk3o2hZclv1zeWchCECQQDnRSInOXwVOSjI/0Mi7h5mKqZYWA1HDXlv+J9x4t9ch1AoYqV+0fVMFl6AI0FOTt3xyl3euknNbFo1RKlWdPGXAkEAuC1wabyIMe2uKlKZYXSuxYinxp7NOPURqHU1IXUGgb+d6dHg0AhdKcuLmUbXOPKMhYRTS1qYM8NYITYpgkHTgQJAdyFekXQEHe6eusL682BTmm831uQsmsAvIOWiRIkIY+J0AQmnlGdVA0e2kC0Y89yeaXHD3vp5D+9TnILs89MzqwJBAKmBf6IWVxsLjpzZyp8ad1C1/yd6Hgs42UAENyB2LBhV9c2r28vBEoBF7PHbVH0l60dwNVTPexh9K4MHfnorjHo=";

    static void register(Server server) {
        Store store = server.store;

        // J1-J5: trade notes. Mentions are ignored and a deal is always published.
        server.route(DEAL + "deals/userHairclothDealDetail", call -> {
            Store.User viewer = call.user();
            Store.Note note = store.note(call.param("noteId"));
            if (note == null || note.deal == null || !store.visible(note, viewer)) {
                throw new Server.Reply(500, "该笔记已删除");
            }
            return Json.data(store.noteCard(note, viewer));
        });
        server.route(DEAL + "deals/userHairclothDealList", call -> {
            long userId = Store.id(call.param("userId"));
            return NoteApi.cards(store, call, call.user(), note -> note.deal != null && note.userId == userId);
        });
        server.route(DEAL + "deals/insertUserHairclothDealDetail", call -> {
            Store.User me = trader(call);
            Store.Note note = new Store.Note();
            note.id = store.nextId();
            note.userId = me.id;
            note.deal = new Store.Deal();
            note.deal.id = store.nextId();
            fillDeal(store, note, call);
            store.notes.put(note.id, note);
            return Json.map("code", 200, "msg", "发布成功",
                    "data", Json.map("noteId", "" + note.id, "userHairClothDealId", "" + note.deal.id));
        });
        server.route(DEAL + "deals/editUserHairclothDealDetail", call -> {
            trader(call);
            Store.Note note = NoteApi.own(store, call);
            if (note.deal == null) {
                throw new Server.Reply(500, "该交易已删除");
            }
            fillDeal(store, note, call);
            return Json.ok("保存成功");
        });
        server.route(DEAL + "deals/deleteUserHairclothDealDetail", call -> {
            Store.User me = call.me();
            Store.Note note = dealNote(store, call.param("userHairClothDealId"));
            if (note.userId != me.id) {
                throw new Server.Reply(403, "只能删除自己的交易");
            }
            note.deleted = true;
            return Json.ok("删除成功");
        });

        // J6-J9: the caller's addresses.
        server.route(DEAL + "dealUserAddress/insertAddress", call -> {
            Store.User me = call.me();
            Store.Address address = new Store.Address();
            address.id = store.nextId();
            address.userId = me.id;
            fillAddress(address, call);
            store.addresses.put(address.id, address);
            return Json.map("code", 200, "msg", "ok", "data", Json.map("userAddressId", "" + address.id));
        });
        server.route(DEAL + "dealUserAddress/editUserAddress", call -> {
            fillAddress(address(store, call), call);
            return Json.ok("ok");
        });
        server.route(DEAL + "dealUserAddress/deleteUserAddress", call -> {
            store.addresses.remove(address(store, call).id);
            return Json.ok("ok");
        });
        server.route(DEAL + "dealUserAddress/userAddressList", call -> {
            Store.User me = call.me();
            List<Store.Address> list = new ArrayList<>();
            for (Store.Address address : store.addresses.values()) {
                if (address.userId == me.id) {
                    list.add(address);
                }
            }
            Collections.reverse(list);
            return Json.rows(call, list, a -> Json.map("userAddressId", "" + a.id, "receiver", a.receiver, "phone", a.phone,
                    "province", a.province, "city", a.city, "district", a.district, "address", a.address));
        });

        // J10-J17: orders. status "1" unpaid, "2" paid (never reached here), "3" written off, "4" closed by the buyer.
        server.route(DEAL + "dealUserOrder/insertDealUserOrder", call -> {
            Store.User me = call.me();
            Store.Note note = dealNote(store, call.param("userHairClothDealId"));
            if (!store.visible(note, me)) {
                throw new Server.Reply(500, "该商品已下架");
            }
            if (note.userId == me.id) {
                throw new Server.Reply(400, "不能购买自己发布的商品");
            }
            if (!call.param("sellerUserId").equals("" + note.userId)) {
                throw new Server.Reply(400, "卖家信息不符");
            }
            Store.Order order = new Store.Order();
            order.id = store.nextId();
            order.orderNumber = "YD" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + order.id;
            order.buyerId = me.id;
            order.sellerId = note.userId;
            order.dealId = note.deal.id;
            order.noteId = note.id;
            order.title = note.title;
            order.goodsImg = note.noteImg;
            order.videoImg = note.videoImg;
            order.noteType = note.noteType;
            order.purchaseInstructions = note.deal.purchaseInstructions;
            order.label = note.deal.labelName;
            order.payPrice = note.deal.money;
            store.orders.put(order.id, order);
            store.notify(order.sellerId, "新订单",
                    me.nickName + " 下单了「" + order.title + "」，订单号 " + order.orderNumber + "，待买家付款。");
            return Json.map("code", 200, "msg", "下单成功",
                    "data", Json.map("orderNumber", order.orderNumber, "orderId", "" + order.id));
        });
        server.route(DEAL + "dealUserOrder/selectDealUserOrderLists", call -> orders(store, call, true));
        server.route(DEAL + "dealUserOrder/selectDealSellerUserOrderLists", call -> orders(store, call, false));
        server.route(DEAL + "dealUserOrder/updateDealUserOrder", call -> {
            Store.User me = call.me();
            Store.Order order = order(store, call.param("orderId"));
            String status = call.param("status");
            String refund = call.param("refundStatus");
            if (call.has("payPrice") && !call.has("status")) {
                require(order.sellerId == me.id && order.status.equals("1"), "只有卖家可修改待付款订单的价格");
                order.payPrice = money(call.param("payPrice"));
            } else if (status.equals("4")) {
                require(order.buyerId == me.id && order.status.equals("1"), "只有买家可取消待付款订单");
                order.status = "4";
                store.notify(order.sellerId, "订单已关闭", "买家取消了订单 " + order.orderNumber + "。");
            } else if (status.equals("2") && refund.equals("1")) {
                require(order.buyerId == me.id && order.status.equals("2") && order.refundStatus.equals("0"), "该订单不能申请退款");
                order.refundStatus = "1";
                order.refundReason = call.param("refundReason");
                store.notify(order.sellerId, "退款申请", "买家申请退款，订单号 " + order.orderNumber + "：" + order.refundReason);
            } else if (status.equals("2") && refund.equals("3")) {
                require(order.sellerId == me.id && order.status.equals("2") && order.refundStatus.equals("1"),
                        "该订单没有待处理的退款");
                order.refundStatus = "0";
                order.refuseReason = call.param("refuseReason");
                store.notify(order.buyerId, "退款被拒绝", "卖家拒绝了订单 " + order.orderNumber + " 的退款：" + order.refuseReason);
            } else {
                throw new Server.Reply(400, "不支持的订单操作");
            }
            return Json.ok("ok");
        });
        server.route(DEAL + "dealUserOrder/removeOrderIds", call -> {
            Store.User me = call.me();
            Store.Order order = order(store, call.param("orderId"));
            boolean buyer = call.param("deleteId").equals("1");
            require(buyer ? order.buyerId == me.id : call.param("deleteId").equals("2") && order.sellerId == me.id, "无权删除该订单");
            require(order.status.equals("3") || order.status.equals("4") || order.refundStatus.equals("2"), "订单未结束，不能删除");
            if (buyer) {
                order.hiddenForBuyer = true;
            } else {
                order.hiddenForSeller = true;
            }
            return Json.ok("ok");
        });
        server.route(DEAL + "dealUserOrder/addUserEvaluate", call -> {
            Store.User me = call.me();
            Store.Order order = order(store, call.param("orderId"));
            require(order.buyerId == me.id && call.param("userId").equals("" + order.sellerId), "只有买家可评价该订单");
            require(order.status.equals("3") && order.reviewsState.equals("1"), "该订单不能评价");
            long score = Store.id(call.param("scoreNumber"));
            require(score >= 0 && score <= 5, "评分应为0到5");
            order.reviewsState = "2";
            order.scoreNumber = "" + score;
            return Json.ok("评价成功");
        });
        server.route(DEAL + "dealUserOrder/writeOffOrder", call -> writeOff(store, call, call.param("orderNo")));
        server.route("prod-api/app/UserOrder/writeOffByOrderNo", call -> writeOff(store, call, call.param("ordernum")));
        server.route(DEAL + "dealOrderGoods/dealOrderGoods", call -> {
            Store.User me = call.me();
            Store.Order order = byNumber(store, call.param("orderNo"));
            if (order == null || order.buyerId != me.id && order.sellerId != me.id) {
                throw new Server.Reply(500, "订单不存在");
            }
            return Json.data(Json.map("orderId", "" + order.id, "orderNo", order.orderNumber, "title", order.title,
                    "payPrice", order.payPrice, "purchaseInstructions", order.purchaseInstructions, "noteType", order.noteType,
                    "goodsImg", order.goodsImg, "videoImg", order.videoImg, "label", order.label,
                    "status", order.status, "refundStatus", order.refundStatus));
        });

        // J18-J21: billing stand-in (J18/J19's DEALS base is the same deal/api/ prefix). No payment provider
        // stands behind it: the payment calls make no prepay data and answer that the order stays unpaid ("1").
        server.route(DEAL + "appPayment/weChatDoUnifiedOrder", call -> unpaid(payable(store, call)));
        server.route(DEAL + "appPayment/alidoUnifiedOrder", call -> unpaid(payable(store, call)));
        server.route(DEAL + "appPayment/aliRefund", call -> refund(store, call, call.param("orderNumber")));
        server.route(DEAL + "appPayment/weChatRefunds", call -> refund(store, call, call.param("outTradeNo")));
    }

    private static void fillDeal(Store store, Store.Note note, Server.Call call) {
        String money = call.has("money") || note.deal.money.isEmpty() ? money(call.param("money")) : note.deal.money;
        require(!(call.has("noteImg") ? Store.csv(call.param("noteImg")).isEmpty() : note.noteImg.isEmpty()), "请上传商品图片或视频");
        NoteApi.fill(store, note, call);
        note.itelUserId = "";
        note.issueStatus = "1";
        note.deal.money = money;
        if (call.has("validityTime")) {
            note.deal.validityTime = call.param("validityTime");
        }
        if (call.has("purchaseInstructions")) {
            note.deal.purchaseInstructions = call.param("purchaseInstructions");
        }
        if (call.has("contactsPhone")) {
            note.deal.contactsPhone = call.param("contactsPhone");
        }
        if (call.has("contactsAddress")) {
            note.deal.contactsAddress = call.param("contactsAddress");
        }
    }

    /** A price as "99.00": positive, at most 2 decimals. */
    private static String money(String text) {
        try {
            BigDecimal value = new BigDecimal(text.trim());
            if (value.signum() > 0 && value.stripTrailingZeros().scale() <= 2) {
                return value.setScale(2).toPlainString();
            }
        } catch (NumberFormatException e) {
            // falls through to the refusal
        }
        throw new Server.Reply(400, "请输入正确的价格");
    }

    private static void require(boolean ok, String msg) {
        if (!ok) {
            throw new Server.Reply(400, msg);
        }
    }

    /** The not-deleted note whose deal has this id, else 500. */
    private static Store.Note dealNote(Store store, String dealId) {
        long id = Store.id(dealId);
        for (Store.Note note : store.notes.values()) {
            if (note.deal != null && note.deal.id == id && !note.deleted) {
                return note;
            }
        }
        throw new Server.Reply(500, "该商品已下架");
    }

    private static void fillAddress(Store.Address address, Server.Call call) {
        address.receiver = call.param("receiver");
        address.phone = call.param("phone").trim();
        address.province = call.param("province");
        address.city = call.param("city");
        address.district = call.param("district");
        address.address = call.param("address");
        require(!address.phone.isEmpty() && !address.address.trim().isEmpty(), "请填写手机号和详细地址");
    }

    private static Store.Address address(Store store, Server.Call call) {
        Store.User me = call.me();
        Store.Address address = store.addresses.get(Store.id(call.param("userAddressId")));
        if (address == null) {
            throw new Server.Reply(500, "地址不存在");
        }
        if (address.userId != me.id) {
            throw new Server.Reply(403, "只能修改自己的地址");
        }
        return address;
    }

    private static Store.Order order(Store store, String orderId) {
        Store.Order order = store.orders.get(Store.id(orderId));
        if (order == null) {
            throw new Server.Reply(500, "订单不存在");
        }
        return order;
    }

    private static Store.Order byNumber(Store store, String number) {
        for (Store.Order order : store.orders.values()) {
            if (order.orderNumber.equals(number.trim())) {
                return order;
            }
        }
        return null;
    }

    /** The caller's purchases (buyer) or sales, newest first, minus the ones hidden on that side. */
    private static Map<String, Object> orders(Store store, Server.Call call, boolean buyer) {
        Store.User me = call.me();
        List<Store.Order> list = new ArrayList<>();
        for (Store.Order order : store.orders.values()) {
            if (buyer ? order.buyerId == me.id && !order.hiddenForBuyer : order.sellerId == me.id && !order.hiddenForSeller) {
                list.add(order);
            }
        }
        Collections.reverse(list);
        return Json.dataRows(call, list, order -> {
            Store.User other = store.users.get(buyer ? order.sellerId : order.buyerId);
            Map<String, Object> party = other != null ? store.userBrief(other)
                    : Json.map("userId", "" + (buyer ? order.sellerId : order.buyerId), "userName", "",
                            "nickName", "已注销用户", "avatar", "");
            return Json.map("orderId", "" + order.id, "orderNumber", order.orderNumber, "sellerUserId", "" + order.sellerId,
                    "buyerUserId", "" + order.buyerId, "payPrice", order.payPrice, "payWay", order.payWay, "status", order.status,
                    "refundStatus", order.refundStatus, "refundReason", order.refundReason, "refuseReason", order.refuseReason,
                    "reviewsState", order.reviewsState, "createTime", order.createTime, "noteType", order.noteType,
                    "appUser", party,
                    "dealOrderGoods", Json.map("noteId", "" + order.noteId, "title", order.title, "goodsImg", order.goodsImg,
                            "videoImg", order.videoImg),
                    "dealUserEvaluate", Json.map("scoreNumber", order.scoreNumber));
        });
    }

    /** Write-off by the seller of a paid order (J16, J22); the QR text is the encrypted order number or the plain one. */
    private static Object writeOff(Store store, Server.Call call, String number) {
        Store.User me = call.me();
        Store.Order order = byNumber(store, decrypt(number));
        if (order == null) {
            throw new Server.Reply(500, "核销码无效");
        }
        if (order.sellerId != me.id) {
            throw new Server.Reply(403, "只能核销自己售出的订单");
        }
        require(!order.status.equals("1"), "订单未支付");
        require(order.status.equals("2") && order.refundStatus.equals("0"), "该订单不能核销");
        order.status = "3";
        order.reviewsState = "1";
        store.notify(order.buyerId, "订单已核销", "订单 " + order.orderNumber + " 已核销，欢迎评价。");
        return Json.ok("核销成功");
    }

    private static Store.Order payable(Store store, Server.Call call) {
        Store.User me = call.me();
        Store.Order order = byNumber(store, call.param("orderNumber"));
        if (order == null || order.buyerId != me.id) {
            throw new Server.Reply(500, "订单不存在");
        }
        require(order.status.equals("1"), "该订单不是待付款状态");
        return order;
    }

    /** Seller approves a refund: refused while the order was never paid (always, with this billing stand-in). */
    private static Object refund(Store store, Server.Call call, String number) {
        Store.User me = call.me();
        Store.Order order = byNumber(store, number);
        if (order == null || order.sellerId != me.id) {
            throw new Server.Reply(500, "订单不存在");
        }
        if (!order.status.equals("2")) {
            throw new Server.Reply(402, "订单未支付，无可退款");
        }
        require(order.refundStatus.equals("1"), "该订单没有待处理的退款");
        order.refundStatus = "2";
        store.notify(order.buyerId, "退款成功", "订单 " + order.orderNumber + " 已退款。");
        return Json.ok("退款成功");
    }

    /** The reply of a payment call: refused, nothing made up, the order as it stays. */
    private static Object unpaid(Store.Order order) {
        return Json.map("code", 402, "msg", "支付未开通：订单保持未支付",
                "data", Json.map("orderNumber", order.orderNumber, "status", order.status, "paid", false));
    }

    /** The caller, who may publish or edit listings only with an approved qualification (which gives the position). */
    private static Store.User trader(Server.Call call) {
        Store.User me = call.me();
        if (me.position.trim().isEmpty()) {
            throw new Server.Reply(403, "请先通过资质认证");
        }
        return me;
    }

    /** The order number inside a write-off code, or the text itself when it is not one. */
    private static String decrypt(String code) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(WRITE_OFF_KEY))));
            return new String(cipher.doFinal(Base64.getDecoder().decode(code.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return code;
        }
    }
}
