/*
 * Holds category data mapped by Gson: the inner catList class reads categoryId and categoryTitle
 * from JSON keys of the same names and exposes them only through getters. It is a non-static inner
 * class, so creating one in code needs an enclosing FundRaiserItem.
 */
package com.renmevex.dialogs.fundRaising;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FundRaiserItem {
    public FundRaiserItem() {
    }

    public class catList {

        @SerializedName("categoryId")
        @Expose
        private String categoryId;
        @SerializedName("categoryTitle")
        @Expose
        private String categoryTitle;

        public String getCategoryTitle() {
            return categoryTitle;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public catList() {
        }
    }
}
