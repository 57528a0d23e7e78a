/*
 * Billing and achievement hooks with no behavior: supportCharge returns the string "false", and
 * every other method returns without doing anything.
 */
package com.lorrivel.solitaire;

import android.content.Context;
import android.content.Intent;

public class Google {
    public static String supportCharge() {
        return "false";
    }

    public static void play(final String item) {
    }

    public static void initPaySDK(final Context context) {
    }

    public static void come(final String item, final String sku) {
    }

    public static void achive(int i) {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
