/*
 * Describes the JSON envelope that the server returns for every request, as mapped by Gson. The
 * top level carries a status string, which RetrofitHelper treats as success only when it is "1", a
 * message, and two optional lists. ResData is one flat record shared by many kinds of reply:
 * fundraisers, transactions, beneficiary bank details, settlements, updates, comments, needs,
 * notifications and counters. A given reply fills only the keys it sends and leaves the rest null.
 * Categories nest in two levels under the same "catList" key. Every scalar is a String, amounts
 * and counts included.
 */
package com.renmevex.network.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renmevex.dialogs.fundRaising.FundRaiserItem;

import java.util.List;

public class ResponseBody {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Stays null when the reply has no "resData" key, so callers must check for null before
     * iterating. Even a single record arrives as a one-element list.
     */
    @SerializedName("resData")
    @Expose
    private List<ResData> resData = null;
    /**
     * Same null rule as resData: it stays null unless the reply includes "userData".
     */
    @SerializedName("userData")
    @Expose
    private List<UserData> userData = null;

    public String getStatus() {
        return status;
    }
    public String getMessage() {
        return message;
    }

    public List<UserData> getUserData() {
        return userData;
    }

    public List<ResData> getResData() {
        return resData;
    }

    /**
     * Appears as the elements of ResData.catList. Its own "catList" key holds the next level down,
     * typed as FundRaiserItem.catList, so the same key name maps to different Java types at each
     * depth.
     */
    public class CategoriesList {

        @SerializedName("categoryId")
        @Expose
        private String categoryId;
        @SerializedName("categoryType")
        @Expose
        private String categoryType;
        @SerializedName("categoryImage")
        @Expose
        private String categoryImage;
        @SerializedName("categoryTitle")
        @Expose
        private String categoryTitle;
        /**
         * The Java name is plural but the key is the singular "catList"; renaming this field does
         * not change the mapping while the annotation stays.
         */
        @SerializedName("catList")
        @Expose
        private List<FundRaiserItem.catList> catLists;

        public String getCategoryType() {
            return categoryType;
        }
        public String getCategoryImage() {
            return categoryImage;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryTitle() {
            return categoryTitle;
        }

        public List<FundRaiserItem.catList> getCatLists() {
            return catLists;
        }
    }

    /**
     * One type covers every record shape the server sends. Groups of fields belong to different
     * endpoints and are rarely filled together. Numbers such as transactionAmount or
     * supportersCount come as text and must be parsed by the caller.
     */
    public static class ResData {

        @SerializedName("fundraiserId")
        @Expose
        private String fundraiserId;
        @SerializedName("myDonationCount")
        @Expose
        private String myDonationCount;
        @SerializedName("myFundraisersCount")
        @Expose
        private String myFundraisersCount;
        /**
         * Snake-case keys such as transaction_ref_id are mapped to camel-case Java names by the
         * annotations; both styles occur in this class.
         */
        @SerializedName("transaction_ref_id")
        @Expose
        private String transactionRefId;
        @SerializedName("transaction_for")
        @Expose
        private String transactionFor;
        @SerializedName("transaction_amount")
        @Expose
        private String transactionAmount;
        @SerializedName("transaction_user_name")
        @Expose
        private String transactionUserName;
        @SerializedName("transaction_user_email")
        @Expose
        private String transactionUserEmail;
        @SerializedName("transaction_date")
        @Expose
        private String transactionDate;
        @SerializedName("fundraiserUrl")
        @Expose
        private String fundraiserUrl;
        @SerializedName("fundraiserType")
        @Expose
        private String fundraiserType;
        @SerializedName("fundraiserFor")
        @Expose
        private String fundraiserFor;
        @SerializedName("fundraiserCurrency")
        @Expose
        private String fundraiserCurrency;
        @SerializedName("fundraiserAmount")
        @Expose
        private String fundraiserAmount;
        @SerializedName("fundraiserTitle")
        @Expose
        private String fundraiserTitle;
        @SerializedName("fundraiserCategory")
        @Expose
        private String fundraiserCategory;
        @SerializedName("fundraiserLocation")
        @Expose
        private String fundraiserLocation;
        @SerializedName("fundraiserAbout")
        @Expose
        private String fundraiserAbout;
        @SerializedName("fundraiserImage")
        @Expose
        private String fundraiserImage;
        @SerializedName("fundraiserMoreImage")
        @Expose
        private String fundraiserMoreImage;
        @SerializedName("fundraiserDoc")
        @Expose
        private String fundraiserDoc;
        @SerializedName("fundraiserMetaDescription")
        @Expose
        private String fundraiserMetaDescription;
        @SerializedName("fundraiserYoutubeLink")
        @Expose
        private String fundraiserYoutubeLink;
        @SerializedName("fundraiserEndDate")
        @Expose
        private String fundraiserEndDate;
        @SerializedName("fundraiserUpdated")
        @Expose
        private String fundraiserUpdated;
        @SerializedName("userName")
        @Expose
        private String userName;
        /**
         * Beneficiary bank details come from the ben_* keys. benStatus is kept as the server's raw
         * string.
         */
        @SerializedName("ben_id")
        @Expose
        private String benId;
        @SerializedName("ben_bank_name")
        @Expose
        private String benBankName;
        @SerializedName("ben_bank_iban_acc")
        @Expose
        private String benBankIbanAcc;
        @SerializedName("ben_bank_branch")
        @Expose
        private String benBankBranch;
        @SerializedName("ben_bank_acc_holder_name")
        @Expose
        private String benBankAccHolderName;
        @SerializedName("ben_status")
        @Expose
        private String benStatus;
        /**
         * Settlement and fee figures (settlement_pending, gst_fee, the gateway and site fees,
         * total_withdrawn) are kept as strings with no numeric checks.
         */
        @SerializedName("settlement_pending")
        @Expose
        private String settlementPending;
        @SerializedName("gst_fee")
        @Expose
        private String gstFee;
        /**
         * Java names may differ from their keys. Here payment_gateway_fee maps to gatewayFee, and
         * site_fee below maps to renmeVexFee.
         */
        @SerializedName("payment_gateway_fee")
        @Expose
        private String gatewayFee;
        @SerializedName("site_fee")
        @Expose
        private String renmeVexFee;
        @SerializedName("total_withdrawn")
        @Expose
        private String totalWithDrawn;
        /**
         * Daily counters, read alongside supportersTodayCount, which is declared further down;
         * field order has no effect on Gson mapping.
         */
        @SerializedName("visitsCountToday")
        @Expose
        private String visitsCountToday;
        @SerializedName("reachedAmountToday")
        @Expose
        private String reachedAmountToday;
        @SerializedName("reachedAmount")
        @Expose
        private String reachedAmount;
        @SerializedName("supportersCount")
        @Expose
        private String supportersCount;
        /**
         * Fundraiser update entries use the update_* keys; update_added holds whatever date text
         * the server sends.
         */
        @SerializedName("update_id")
        @Expose
        private String updateId;
        @SerializedName("update_title")
        @Expose
        private String updateTitle;
        @SerializedName("update_content")
        @Expose
        private String updateContent;
        @SerializedName("update_status")
        @Expose
        private String updateStatus;
        @SerializedName("update_added")
        @Expose
        private String updateAdded;
        /**
         * Comment entries; comment_reply and comment_replied_on stay null unless the server
         * includes a reply.
         */
        @SerializedName("comment_id")
        @Expose
        private String commentId;
        @SerializedName("comment_name")
        @Expose
        private String commentName;
        @SerializedName("comment_content")
        @Expose
        private String commentContent;
        @SerializedName("comment_reply")
        @Expose
        private String commentReply;
        @SerializedName("comment_replied_on")
        @Expose
        private String commentRepliedOn;
        @SerializedName("comment_added")
        @Expose
        private String commentAdded;

        /**
         * "Need" records use camel-case keys, unlike the snake-case update and comment groups
         * above.
         */
        @SerializedName("needId")
        @Expose
        private String needId;
        @SerializedName("needTitle")
        @Expose
        private String needTitle;
        @SerializedName("needUrl")
        @Expose
        private String needUrl;
        @SerializedName("needContent")
        @Expose
        private String needContent;
        @SerializedName("needImage")
        @Expose
        private String needImage;

        /**
         * Initialized to null and left null when the key is absent; each element is a
         * CategoriesList.
         */
        @SerializedName("catList")
        @Expose
        private List<CategoriesList> catList = null;

        /**
         * Settlement history rows, read through getSettlementAdded, getSettlementFinalAmount and
         * getSettlementStatus.
         */
        @SerializedName("settlement_added")
        @Expose
        private String settlementAdded;
        @SerializedName("settlement_final_amount")
        @Expose
        private String settlementFinalAmount;
        @SerializedName("settlement_status")
        @Expose
        private String settlementStatus;

        /**
         * Notification rows, with the message and date both kept as plain strings.
         */
        @SerializedName("notify_message")
        @Expose
        private String notifyMessage;

        @SerializedName("notify_date")
        @Expose
        private String notifyDate;

        public String getSettlementFinalAmount() {
            return settlementFinalAmount;
        }

        public String getSettlementAdded() {
            return settlementAdded;
        }

        public String getSettlementStatus() {
            return settlementStatus;
        }

        public String getNotifyMessage() {
            return notifyMessage;
        }

        public String getNotifyDate() {
            return notifyDate;
        }

        public String getMyDonationCount() {
            return myDonationCount;
        }

        public String getMyFundraisersCount() {
            return myFundraisersCount;
        }
        public String getTransactionRefId() {
            return transactionRefId;
        }
        public String getTransactionFor() {
            return transactionFor;
        }
        public String getTransactionAmount() {
            return transactionAmount;
        }
        public String getTransactionUserName() {
            return transactionUserName;
        }
        public String getTransactionUserEmail() {
            return transactionUserEmail;
        }
        public String getTransactionDate() {
            return transactionDate;
        }

        /**
         * Returns the "supportersTodayCount" value, which is declared just below this getter.
         */
        public String getSupportersTodayCount() {
            return supportersTodayCount;
        }

        @SerializedName("supportersTodayCount")
        @Expose
        private String supportersTodayCount;
        public String getBenId() {
            return benId;
        }

        public String getBenBankName() {
            return benBankName;
        }

        public String getBenBankIbanAcc() {
            return benBankIbanAcc;
        }

        public String getBenBankBranch() {
            return benBankBranch;
        }

        public String getBenBankAccHolderName() {
            return benBankAccHolderName;
        }

        public String getBenStatus() {
            return benStatus;
        }

        public String getSettlementPending() {
            return settlementPending;
        }



        public String getGstFee() {
            return gstFee;
        }

        public String getGatewayFee() {
            return gatewayFee;
        }

        public String getRenmeVexFee() {
            return renmeVexFee;
        }

        public String getTotalWithDrawn() {
            return totalWithDrawn;
        }


        public String getVisitsCountToday() {
            return visitsCountToday;
        }

        public String getReachedAmountToday() {
            return reachedAmountToday;
        }
        public String getUpdateId() {
            return updateId;
        }

        public String getUpdateTitle() {
            return updateTitle;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public String getUpdateStatus() {
            return updateStatus;
        }

        public String getUpdateAdded() {
            return updateAdded;
        }

        public String getCommentId() {
            return commentId;
        }

        public String getCommentName() {
            return commentName;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public String getCommentReply() {
            return commentReply;
        }

        public String getCommentRepliedOn() {
            return commentRepliedOn;
        }

        public String getCommentAdded() {
            return commentAdded;
        }

        public String getNeedId() {
            return needId;
        }

        public String getNeedTitle() {
            return needTitle;
        }

        public String getNeedUrl() {
            return needUrl;
        }

        public String getNeedContent() {
            return needContent;
        }

        public String getNeedImage() {
            return needImage;
        }

        public String getReachedAmount() {
            return reachedAmount;
        }

        public String getSupportersCount() {
            return supportersCount;
        }

        public String getFundraiserId() {
            return fundraiserId;
        }

        public String getFundraiserUrl() {
            return fundraiserUrl;
        }

        public String getFundraiserType() {
            return fundraiserType;
        }

        public String getFundraiserFor() {
            return fundraiserFor;
        }

        public String getFundraiserCurrency() {
            return fundraiserCurrency;
        }

        public String getFundraiserAmount() {
            return fundraiserAmount;
        }

        public String getFundraiserTitle() {
            return fundraiserTitle;
        }

        public String getFundraiserCategory() {
            return fundraiserCategory;
        }

        public String getFundraiserLocation() {
            return fundraiserLocation;
        }

        public String getFundraiserAbout() {
            return fundraiserAbout;
        }

        public String getFundraiserImage() {
            return fundraiserImage;
        }

        public String getFundraiserMoreImage() {
            return fundraiserMoreImage;
        }

        public String getFundraiserDoc() {
            return fundraiserDoc;
        }

        public String getFundraiserYoutubeLink() {
            return fundraiserYoutubeLink;
        }

        public String getFundraiserMetaDescription() {
            return fundraiserMetaDescription;
        }

        public String getFundraiserEndDate() {
            return fundraiserEndDate;
        }

        public String getFundraiserUpdated() {
            return fundraiserUpdated;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * Returns the first level of the category tree; each element's getCatLists gives the level
         * below.
         */
        public List<CategoriesList> getCatList() {
            return catList;
        }
    }
}
