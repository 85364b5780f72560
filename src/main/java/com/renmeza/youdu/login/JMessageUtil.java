package com.renmeza.youdu.login;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import java.util.Set;

public class JMessageUtil {
    public static void register(String phone, Context context) {
        JMessageClient.register(phone, "123456", new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                Log.e("zhl","极光IM注册成功");
                jmlogin(phone, context);
            }
        });
    }

    public static void jmlogin(String phone, Context context) {
        JMessageClient.login(phone, "123456", new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                Log.e("zhl","极光IM登录成功");
                Intent intent1 = new Intent("count");

                intent1.putExtra("count_num", JMessageClient.getAllUnReadMsgCount());
                context.sendBroadcast(intent1);
            }
        });
    }

    public static void logout() {
        JMessageClient.logout();
    }


    public static TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String s, Set<String> set) {
            switch (code) {
                case 0:
                    Log.e("zhl", "set tag and alias success");
                    break;
                case 6002:
                    Log.e("zhl", "Failed to set alias and tags due to timeout. Try again after 60s.");
                    break;
                default:
            }
        }
    };
}
