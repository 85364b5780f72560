package com.renmeza.youdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.renmeza.youdu.main.PlayActivity;
import com.renmeza.youdu.main.PurchaseOrdersActivity;
import com.renmeza.youdu.main.PurchaseOrdersInformationActivity;
import com.renmeza.youdu.main.SettingActivity;
import com.renmeza.youdu.main.allpage.PeopleMainPageOtherActivity;
import com.renmeza.youdu.main.Noteshomepage.TradeNotesPicActivity;
import com.renmeza.youdu.main.fragmentHome.followVideopage.TradeNotesVideoActivity;
import com.renmeza.youdu.publish.AddAddressActivity;
import com.renmeza.youdu.publish.AddressListActivity;
import com.renmeza.youdu.publish.AlreadyListActivity;
import com.renmeza.youdu.publish.MySellListActivity;
import com.renmeza.youdu.publish.RefundListActivity;
import com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter.TradeNotesActivity;
import com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter.TradeNotesImgWenActivity;
import com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter.TradeNotesVideoWenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.Store;

/** The trade area: listings, orders, payment (which never completes here), refunds, write-off and addresses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class TradeTest {
    private static final String DEAL = "deal/api/";
    private static int users;
    /** Fresh phones for each test: the server lives as long as the JVM. */
    private final String seller = "1381234" + String.format("%04d", users++);
    private final String buyer = "1381234" + String.format("%04d", users++);
    /** A listing title of this test's own, found by searching 肩颈推拿. */
    private final String title = "肩颈推拿" + seller.substring(7);

    /** A user whose identity and qualification the operator approved, so they have a position and may publish listings. */
    static Store.User trader(String phone) {
        String token = AppDriver.register(phone);
        Store.User user = AppDriver.server().store.userByPhone(phone);
        AppDriver.call(token, "app/api/appuser/insertApUserProve", "userName", "张三", "idImgFront", "front.png", "idImgBack", "back.png");
        AppDriver.server().operator.approveIdentity(user.id);
        AppDriver.call(token, "app/api/appuser/insertApUserProve", "qualificaStatus", "2", "position", "推拿师", "companyName", "悦读推拿馆");
        AppDriver.server().operator.approveQualification(user.id);
        return user;
    }

    /** A listing of a trader's with one image (noteType "1") or a video ("2"), posted as the app posts it. */
    static Store.Note listing(String phone, String title, String noteType) {
        String image = AppDriver.server().save("sample" + System.nanoTime() + ".png", png());
        JsonObject reply = AppDriver.call(AppDriver.register(phone), DEAL + "deals/insertUserHairclothDealDetail",
                "type", "1", "noteType", noteType, "title", title, "content", "一小时", "noteImg", noteType.equals("1") ? image : image + ".mp4",
                "videoImg", noteType.equals("1") ? "" : image, "address", "", "topicIds", "", "itelUserId", "", "issueStatus", "1",
                "dynamicVisible", "0", "width", "64", "height", "48", "dealType", "1", "money", "99", "validityTime", "2030-01-01",
                "purchaseInstructions", "请提前一天预约", "contactsPhone", phone, "contactsAddress", "河南省郑州市金水区花园路1号");
        return AppDriver.server().store.notes.get(Long.parseLong(reply.getAsJsonObject("data").get("noteId").getAsString()));
    }

    /** An order of the buyer's for a listing, placed as the app places it (unpaid). */
    static Store.Order order(String buyer, Store.Note listing) {
        JsonObject reply = AppDriver.call(AppDriver.register(buyer), DEAL + "dealUserOrder/insertDealUserOrder",
                "sellerUserId", "" + listing.userId, "dealType", "1", "orderType", "1", "userHairClothDealId", "" + listing.deal.id);
        return AppDriver.server().store.orders.get(Long.parseLong(reply.getAsJsonObject("data").get("orderId").getAsString()));
    }

    /** Billing never pays here: the test alone marks an order paid in the server's store. */
    static Store.Order paid(Store.Order order, String payWay) {
        order.status = "2";
        order.payWay = payWay;
        return order;
    }

    /** An address of the user's, added through the server. */
    static void address(String phone, String detail) {
        AppDriver.call(AppDriver.register(phone), DEAL + "dealUserAddress/insertAddress", "receiver", "", "phone", phone,
                "province", "河南省", "city", "郑州市", "district", "金水区", "address", detail);
    }

    /** The last of a user's addresses in the server's store. */
    static Store.Address addressOf(Store.User user) {
        Store.Address address = null;
        for (Store.Address each : AppDriver.server().store.addresses.values()) {
            if (each.userId == user.id) {
                address = each;
            }
        }
        return address;
    }

    /** The not-deleted listings of a user. */
    static List<Store.Note> listings(Store.User user) {
        List<Store.Note> list = new ArrayList<>();
        for (Store.Note note : AppDriver.server().store.notes.values()) {
            if (note.userId == user.id && note.deal != null && !note.deleted) {
                list.add(note);
            }
        }
        return list;
    }

    static byte[] png() {
        try {
            return AppDriver.png(64, 48, 0xFF3C78DC);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Settings, reached as a user does: the home avatar opens the own profile, whose setting icon opens it. */
    static Activity settings(AppDriver app) {
        app.start();
        app.tap("send_my_iv");
        return app.tap("setting_iv");
    }

    /** The search's 交易 tab for 肩颈推拿, reached from the home search bar. */
    static void search(AppDriver app) {
        app.start();
        app.tap("main_top_search_Edit");
        app.type("main_top_search_Edit", "肩颈推拿");
        app.tap("肩颈推拿");
        app.tap("top4Tv");
    }

    /** A listing found the way a buyer finds it: the home search, then the search's 交易 tab. */
    static Activity searchListing(AppDriver app, String title) {
        search(app);
        return app.tap(title);
    }

    /** The list row (a direct child of a RecyclerView) that shows this text, scrolling the order list to it. */
    static View row(AppDriver app, String text) {
        RecyclerView list = (RecyclerView) app.find("cityRecyView");
        for (int i = 0; app.find(text) == null && list != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            app.settle();
        }
        View view = app.find(text);
        assertNotNull("no row shows " + text, view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static TextView inRow(AppDriver app, String text, String id) {
        View row = row(app, text);
        return row.findViewById(row.getResources().getIdentifier(id, "id", row.getContext().getPackageName()));
    }

    /** Taps a button of the list row that shows this text. */
    static Activity tapInRow(AppDriver app, String text, String id) {
        TextView button = inRow(app, text, id);
        assertTrue(button.isShown());
        button.performClick();
        return app.settle();
    }

    static String number(Store.Order order) {
        return "订单编号:" + order.orderNumber;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text held by a QR code image (the code alone, as the order screen draws it). */
    static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))), Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    /** The seller's scanner, opened from the home scan icon once the camera and storage are granted. */
    static ZXingView scanner(AppDriver app) {
        app.start();
        app.tap("sys_iv");
        assertFalse(app.top() instanceof ScanActivity);
        app.allow();
        assertTrue(app.tap("sys_iv") instanceof ScanActivity);
        return (ZXingView) app.find("zxingview");
    }

    /** A trader publishes a listing with two images; a missing price is caught first. */
    @Test
    public void publishListingWithTwoImages() {
        AppDriver app = new AppDriver();
        Store.User me = trader(seller);
        AppDriver.login(seller);
        address(seller, "花园路1号");
        settings(app);
        app.tap("发布交易");
        assertTrue(app.pick(2, false) instanceof TradeNotesActivity);
        app.tap("tv_confirm");

        app.type("inputTitle", "肩颈推拿");
        app.tap("fabuTv");
        assertEquals("请输入价格", toast());

        app.type("moneryEt", "99");
        app.tap("adressLay");
        ((AlertDialog) app.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.tap("lxfsLay");
        app.tap("电话:" + seller);
        assertEquals("电话:" + seller, app.text("lxfsTv"));
        app.type("smEt", "请提前一天预约");
        app.tap("cbCheck");
        app.tap("fabuTv");
        app.until(() -> app.top() instanceof SettingActivity);

        assertEquals("发布成功", toast());
        List<Store.Note> mine = listings(me);
        assertEquals(1, mine.size());
        Store.Note note = mine.get(0);
        assertEquals("肩颈推拿", note.title);
        assertEquals("99.00", note.deal.money);
        assertEquals("请提前一天预约", note.deal.purchaseInstructions);
        assertEquals(seller, note.deal.contactsPhone);
        assertEquals("河南省郑州市金水区花园路1号", note.deal.contactsAddress);
        assertEquals(2, note.noteImg.split(",").length);
        for (String image : note.noteImg.split(",")) {
            assertNotNull(AppDriver.server().store.files.get(image.substring(AppDriver.server().files().length())));
        }
    }

    /** Without an approved qualification (no position) the settings refuse to open the listing form. */
    @Test
    public void publishingNeedsAQualification() {
        AppDriver app = new AppDriver();
        AppDriver.login(buyer);
        settings(app);
        app.tap("发布交易");
        assertEquals("请先进行身份验证", toast());
        assertNull(app.outside());
        assertTrue(app.top() instanceof SettingActivity);
    }

    /** The owner edits a listing from its page (the same listing changes) and then deletes it. */
    @Test
    public void editAndDeleteOwnListing() {
        AppDriver app = new AppDriver();
        Store.User me = trader(seller);
        Store.Note note = listing(seller, title, "1");
        AppDriver.login(seller);
        app.start();
        app.tap("send_my_iv");
        app.tap("交易");
        assertTrue(app.tap(title) instanceof TradeNotesPicActivity);
        app.tap("rl_dian");
        assertTrue(app.tap("bj_linear") instanceof TradeNotesImgWenActivity);
        app.type("inputTitle", "全身推拿");
        app.type("moneryEt", "120");
        app.tap("cbCheck");
        app.tap("fabuTv");
        app.until(() -> app.top() instanceof PeopleMainPageOtherActivity);

        assertEquals(1, listings(me).size());
        assertEquals("全身推拿", note.title);
        assertEquals("120.00", note.deal.money);

        assertTrue(app.tap(title) instanceof TradeNotesPicActivity);
        assertEquals("全身推拿", app.text("titleTv"));
        assertEquals("￥120.00", app.text("monery_tv"));
        app.tap("rl_dian");
        app.tap("sc_linear");
        assertTrue(app.tap("yesTv") instanceof PeopleMainPageOtherActivity);
        assertTrue(note.deleted);
        assertEquals(0, listings(me).size());
        assertNull(app.find(title));
    }

    /** Editing a video listing changes that listing; it posted a new one before the mend. */
    @Test
    public void editingAVideoListingKeepsIt() {
        AppDriver app = new AppDriver();
        Store.User me = trader(seller);
        Store.Note note = listing(seller, "足疗视频", "2");
        AppDriver.login(seller);
        app.start();
        app.tap("send_my_iv");
        app.tap("交易");
        assertTrue(app.tap("足疗视频") instanceof TradeNotesVideoActivity);
        app.tap("dian_iv");
        assertTrue(app.tap("bj_linear") instanceof TradeNotesVideoWenActivity);
        app.type("inputTitle", "足疗");
        app.tap("cbCheck");
        app.tap("fabuTv");

        assertEquals(1, listings(me).size());
        assertEquals("足疗", note.title);
        assertEquals("2", note.noteType);
    }

    /** The comment sheet of a video listing without comments, opened a second time, shows its empty hint once. */
    @Test
    public void videoListingCommentSheetReopensWithOneHint() {
        AppDriver app = new AppDriver();
        trader(seller);
        listing(seller, "足疗视频", "2");
        AppDriver.login(seller);
        app.start();
        app.tap("send_my_iv");
        app.tap("交易");
        assertTrue(app.tap("足疗视频") instanceof TradeNotesVideoActivity);
        app.tap("pl_rl");
        assertEquals(1, app.findAll("还没有评论，快来抢沙发吧").size());
        app.back();
        app.tap("pl_rl");
        assertEquals(1, app.findAll("还没有评论，快来抢沙发吧").size());
    }

    /** A buyer finds a listing, sees it, dials the seller, navigates to them and opens their profile. */
    @Test
    public void viewListingAndItsSeller() {
        AppDriver app = new AppDriver();
        Store.User owner = trader(seller);
        listing(seller, title, "1");
        AppDriver.login(buyer);
        assertTrue(searchListing(app, title) instanceof TradeNotesPicActivity);
        assertEquals(title, app.text("titleTv"));
        assertEquals("￥99.00购买", app.text("monery_tv"));
        assertEquals("限2030-01-01之前", app.text("validityTime_tv"));
        assertEquals("请提前一天预约", app.text("purchaseInstructions_tv"));

        app.tap("phone_tv");
        assertEquals(Intent.ACTION_DIAL, app.outside().getAction());
        assertEquals(Uri.parse("tel:" + seller), app.outside().getData());

        app.tap("address_tv");
        app.tap("百度");
        assertEquals("com.baidu.BaiduMap", app.outside().getPackage());
        assertTrue(app.outside().getData().toString().contains(Uri.encode("河南省郑州市金水区花园路1号")));

        Activity profile = app.tap("headTopImg");
        assertTrue(profile instanceof PeopleMainPageOtherActivity);
        assertEquals("" + owner.id, profile.getIntent().getStringExtra("user_id"));
    }

    /** The owner sees the price without 购买 and cannot order; a listing deleted meanwhile closes with a notice. */
    @Test
    public void ownOrDeletedListingCannotBeBought() {
        AppDriver app = new AppDriver();
        trader(seller);
        Store.Note note = listing(seller, title, "1");
        AppDriver.login(seller);
        searchListing(app, title);
        assertEquals("￥99.00", app.text("monery_tv"));
        assertTrue(app.tap("monery_tv") instanceof TradeNotesPicActivity);

        AppDriver other = new AppDriver();
        AppDriver.login(buyer);
        search(other);
        AppDriver.call(AppDriver.register(seller), DEAL + "deals/deleteUserHairclothDealDetail", "userHairClothDealId", "" + note.deal.id);
        other.tap(title);
        assertEquals("该笔记已删除", toast());
        assertFalse(other.top() instanceof TradeNotesPicActivity);
    }

    /** 购买 opens the order form, whose 立即购买 places an unpaid order and opens payment. */
    @Test
    public void buyAListing() {
        AppDriver app = new AppDriver();
        Store.User owner = trader(seller);
        listing(seller, title, "1");
        Store.User me = AppDriver.login(buyer);
        searchListing(app, title);
        assertTrue(app.tap("monery_tv") instanceof PurchaseOrdersActivity);
        assertEquals(title, app.text("title_tv"));
        assertEquals("￥99.00", app.text("money_tv"));

        assertTrue(app.tap("ljgm_tv") instanceof PlayActivity);
        assertEquals("￥99.00", app.text("monery_tv"));
        Store.Order order = null;
        for (Store.Order each : AppDriver.server().store.orders.values()) {
            if (each.buyerId == me.id) {
                assertNull(order);
                order = each;
            }
        }
        assertEquals(owner.id, order.sellerId);
        assertEquals("1", order.status);
        assertEquals("99.00", order.payPrice);
    }

    /**
     * Paying with WeChat or Alipay never completes. Without the apps the screen says to install them; with
     * them, the payment calls answer that the order stays unpaid and nothing is launched. The order stays 待付款, and
     * the left payment screen listens no more.
     */
    @Test
    public void payingLeavesTheOrderUnpaid() {
        AppDriver app = new AppDriver();
        trader(seller);
        Store.Order order = order(buyer, listing(seller, title, "1"));
        AppDriver.login(buyer);
        settings(app);
        app.tap("已购");
        assertTrue(tapInRow(app, number(order), "two_state_tv") instanceof PlayActivity);

        app.tap("play_tv");
        assertEquals("请先安装微信!", toast());
        app.tap("zfb_iv");
        app.tap("play_tv");
        assertEquals("请先安装支付宝!", toast());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "com.alipay.mobile.quinox.SchemeLauncherActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
        app.tap("play_tv");
        app.tap("wx_iv");
        app.tap("play_tv");
        assertTrue(app.top() instanceof PlayActivity);
        assertNull(app.outside());
        assertEquals("1", order.status);
        assertEquals("", order.payWay);

        app.tap("backLay");
        assertEquals("是否取消支付?", app.text("re"));
        assertTrue(app.tap("是") instanceof AlreadyListActivity);
        assertEquals("待付款", inRow(app, number(order), "lable_tv").getText().toString());
        for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertNotEquals(PlayActivity.class, receiver.getBroadcastReceiver().getClass().getEnclosingClass());
        }
    }

    /** A paid order's 核销码 shows the order with a QR code image of its write-off code. */
    @Test
    public void paidOrderShowsItsQrCode() throws Exception {
        AppDriver app = new AppDriver();
        trader(seller);
        Store.Order order = paid(order(buyer, listing(seller, title, "1")), "1");
        AppDriver.login(buyer);
        settings(app);
        app.tap("已购");
        assertEquals("待核销", inRow(app, number(order), "lable_tv").getText().toString());
        assertTrue(tapInRow(app, number(order), "two_state_tv") instanceof PurchaseOrdersInformationActivity);
        assertEquals(title, app.text("title_tv"));
        assertEquals("￥99.00", app.text("money_tv"));
        assertEquals(order.orderNumber, app.text("number_tv"));
        Bitmap code = ((BitmapDrawable) ((ImageView) app.find("hxm_iv")).getDrawable()).getBitmap();
        assertEquals(500, code.getWidth());
        assertFalse(decode(code).isEmpty());
    }

    /** The buyer asks a refund with a preset reason; with none chosen and no text the form says so. */
    @Test
    public void requestARefund() {
        AppDriver app = new AppDriver();
        Store.Order order = refundForm(app);

        app.tap("submit_tv");
        assertEquals("请选择或者输入退款原因", toast());
        assertEquals("0", order.refundStatus);

        app.tap("没时间消费");
        assertTrue(app.tap("submit_tv") instanceof AlreadyListActivity);
        assertEquals("申请退款中,请耐心等待卖家同意", toast());
        assertEquals("1", order.refundStatus);
        assertEquals("没时间消费", order.refundReason);
        assertEquals("退款中", inRow(app, number(order), "lable_tv").getText().toString());
    }

    /** With 其他原因 chosen, the reason typed under it is the one sent. */
    @Test
    public void refundWithATypedReason() {
        AppDriver app = new AppDriver();
        Store.Order order = refundForm(app);
        app.tap("其他原因");
        app.type("yy_et", "临时出差");
        assertTrue(app.tap("submit_tv") instanceof AlreadyListActivity);
        assertEquals("临时出差", order.refundReason);
    }

    /** Opens the refund form of a paid order of the buyer's, from 已购. */
    private Store.Order refundForm(AppDriver app) {
        trader(seller);
        Store.Order order = paid(order(buyer, listing(seller, title, "1")), "1");
        AppDriver.login(buyer);
        settings(app);
        app.tap("已购");
        tapInRow(app, number(order), "two_state_tv");
        assertTrue(app.tap("sqtk_tv") instanceof RefundListActivity);
        return order;
    }

    /** My purchases by status; an unpaid order is cancelled, a finished one rated, a closed one deleted. */
    @Test
    public void trackMyPurchases() {
        AppDriver app = new AppDriver();
        Store.User owner = trader(seller);
        Store.Note note = listing(seller, title, "1");
        Store.Order unpaid = order(buyer, note);
        Store.Order paid = paid(order(buyer, note), "1");
        Store.Order refunding = paid(order(buyer, note), "2");
        refunding.refundStatus = "1";
        Store.Order done = paid(order(buyer, note), "1");
        done.status = "3";
        Store.Order closed = order(buyer, note);
        closed.status = "4";
        AppDriver.login(buyer);
        settings(app);
        app.tap("已购");
        assertEquals("待付款", inRow(app, number(unpaid), "lable_tv").getText().toString());
        assertEquals("待核销", inRow(app, number(paid), "lable_tv").getText().toString());
        assertEquals("退款中", inRow(app, number(refunding), "lable_tv").getText().toString());
        assertEquals("已完成", inRow(app, number(done), "lable_tv").getText().toString());
        assertEquals("交易已关闭", inRow(app, number(closed), "lable_tv").getText().toString());

        tapInRow(app, number(unpaid), "three_state_tv");
        assertEquals("是否取消此订单?", app.text("title_tv"));
        app.tap("yesTv");
        assertEquals("4", unpaid.status);
        assertEquals("交易已关闭", inRow(app, number(unpaid), "lable_tv").getText().toString());

        assertEquals("评分", inRow(app, number(done), "two_state_tv").getText().toString());
        tapInRow(app, number(done), "two_state_tv");
        ((ViewGroup) app.find("star")).getChildAt(3).performClick();
        app.tap("submit_tv");
        assertEquals("2", done.reviewsState);
        assertEquals("4", done.scoreNumber);
        assertEquals("查看评分", inRow(app, number(done), "two_state_tv").getText().toString());

        tapInRow(app, number(closed), "three_state_tv");
        app.tap("yesTv");
        assertTrue(closed.hiddenForBuyer);
        assertNull(app.find(number(closed)));
        assertEquals(owner.id, closed.sellerId);
    }

    /** My sales by status; the seller approves a refund asked for an Alipay order. */
    @Test
    public void sellerApprovesARefund() {
        AppDriver app = new AppDriver();
        trader(seller);
        Store.Note note = listing(seller, title, "1");
        Store.Order unpaid = order(buyer, note);
        Store.Order refunding = paid(order(buyer, note), "2");
        refunding.refundStatus = "1";
        refunding.refundReason = "没时间消费";
        AppDriver.login(seller);
        settings(app);
        assertTrue(app.tap("卖出") instanceof MySellListActivity);
        assertEquals("待付款", inRow(app, number(unpaid), "lable_tv").getText().toString());
        assertEquals("待退款", inRow(app, number(refunding), "lable_tv").getText().toString());

        tapInRow(app, number(refunding), "two_state_tv");
        assertEquals("没时间消费", app.text("content_tv"));
        app.tap("同意退款");
        assertEquals("退款成功!", toast());
        assertEquals("2", refunding.refundStatus);
        assertEquals("已退款", inRow(app, number(refunding), "lable_tv").getText().toString());
    }

    /** The seller turns a refund down: a reason is required, then the order waits for write-off again. */
    @Test
    public void sellerRejectsARefundWithAReason() {
        AppDriver app = new AppDriver();
        trader(seller);
        Store.Order refunding = paid(order(buyer, listing(seller, title, "1")), "1");
        refunding.refundStatus = "1";
        AppDriver.login(seller);
        settings(app);
        app.tap("卖出");
        tapInRow(app, number(refunding), "two_state_tv");
        app.tap("拒绝退款");
        app.tap("确定");
        assertEquals("请输入拒绝退款原因", toast());
        assertEquals("1", refunding.refundStatus);

        app.type("moneryEt", "已预约无法取消");
        app.tap("确定");
        assertEquals("0", refunding.refundStatus);
        assertEquals("已预约无法取消", refunding.refuseReason);
        assertEquals("待核销", inRow(app, number(refunding), "lable_tv").getText().toString());
    }

    /** The seller scans the QR code the buyer's order shows; the write-off completes the order. */
    @Test
    public void scanningTheBuyersCodeWritesTheOrderOff() {
        trader(seller);
        Store.Order order = paid(order(buyer, listing(seller, title, "1")), "1");
        AppDriver other = new AppDriver();
        AppDriver.login(buyer);
        settings(other);
        other.tap("已购");
        tapInRow(other, number(order), "two_state_tv");
        Bitmap code = ((BitmapDrawable) ((ImageView) other.find("hxm_iv")).getDrawable()).getBitmap();

        AppDriver app = new AppDriver();
        AppDriver.login(seller);
        assertTrue(scanner(app).decode(code));
        app.settle();
        assertEquals("核销成功", toast());
        assertTrue(app.top() instanceof MySellListActivity);
        assertEquals("3", order.status);
        assertEquals("已完成", inRow(app, number(order), "lable_tv").getText().toString());
    }

    /**
     * An unpaid order's code is refused by the write-off; a dark frame without a code adds the flashlight hint and reads
     * nothing. Either closes the scanner.
     */
    @Test
    public void scanningRefusesUnpaidOrdersAndEmptyFrames() throws Exception {
        trader(seller);
        Store.Order order = order(buyer, listing(seller, title, "1"));
        AppDriver app = new AppDriver();
        AppDriver.login(seller);
        scanner(app).decode(AppDriver.qr(order.orderNumber));
        app.settle();
        assertEquals("订单未支付", toast());
        assertEquals("1", order.status);
        assertFalse(app.top() instanceof ScanActivity);

        assertTrue(app.tap("sys_iv") instanceof ScanActivity);
        ZXingView scanner = (ZXingView) app.find("zxingview");
        scanner.decode(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        app.settle();
        assertTrue(scanner.getScanBoxView().getTipText().endsWith("环境过暗，请打开闪光灯"));
        assertEquals("未扫描到任何信息", toast());
        assertFalse(app.top() instanceof ScanActivity);
    }

    /** From the listing form's contact row, an address is added (its checks first), edited and deleted. */
    @Test
    public void manageAddresses() {
        AppDriver app = new AppDriver();
        Store.User me = trader(seller);
        AppDriver.login(seller);
        settings(app);
        app.tap("发布交易");
        app.pick(1, false);
        app.tap("tv_confirm");
        assertTrue(app.tap("lxfsLay") instanceof AddressListActivity);
        assertTrue(app.tap("新增") instanceof AddAddressActivity);

        app.tap("保存");
        assertEquals("请填写联系人手机号", toast());
        app.type("phone_et", seller);
        app.tap("保存");
        assertEquals("请选择地址", toast());
        app.tap("address_et");
        app.tap("确定");
        app.tap("保存");
        assertEquals("请填写详细地址", toast());
        app.type("address_information_et", "花园路1号");
        assertTrue(app.tap("保存") instanceof AddressListActivity);
        Store.Address address = addressOf(me);
        assertEquals("河南省郑州市金水区花园路1号", app.text("address_tv"));

        assertTrue(app.tap("xg_iv") instanceof AddAddressActivity);
        assertEquals("修改地址", app.text("titletv"));
        app.type("address_information_et", "花园路2号");
        app.tap("保存");
        assertEquals("花园路2号", address.address);
        assertEquals("河南省郑州市金水区花园路2号", app.text("address_tv"));

        app.tap("del_iv");
        app.tap("yesTv");
        assertFalse(AppDriver.server().store.addresses.containsValue(address));
        assertNull(app.find("address_tv"));
    }

    /** The receiver typed on the address form is stored, and kept when the address is edited. */
    @Test
    public void addressKeepsItsReceiver() {
        AppDriver app = new AppDriver();
        Store.User me = AppDriver.login(seller);
        app.start(new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class));
        app.tap("新增");
        app.type("people_et", "张三");
        app.type("phone_et", seller);
        app.tap("address_et");
        app.tap("确定");
        app.type("address_information_et", "花园路1号");
        assertTrue(app.tap("保存") instanceof AddressListActivity);
        Store.Address address = addressOf(me);
        assertEquals("张三", address.receiver);

        app.tap("xg_iv");
        app.type("address_information_et", "花园路2号");
        app.tap("保存");
        assertEquals("花园路2号", address.address);
        assertEquals("张三", address.receiver);
    }
}
