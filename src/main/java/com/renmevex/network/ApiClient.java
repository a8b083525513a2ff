/*
 * Declares the app's REST calls as a Retrofit service interface: each method names a path relative
 * to the Retrofit base URL and returns a Call<ResponseBody> that sends nothing until it is
 * executed or enqueued. @FormUrlEncoded methods send their @Field arguments as form fields, and a
 * null argument is left out of the body. @Multipart methods send each @Part as a body part, named
 * by the annotation for RequestBody values and by the part itself for MultipartBody.Part values.
 * Every answer is converted into the one ResponseBody type.
 */
package com.renmevex.network;

import com.renmevex.network.pojos.ResponseBody;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

//ApiClient is an interface which is used to call the REST apis
//which includes post and file upload methods
public interface ApiClient {
    /**
     * Posts eight form fields to "login"; userFbId goes under the key "userFBId", so the key
     * spelling, not the parameter name, is what the server reads.
     */
    @FormUrlEncoded
    @POST("login")
    Call<ResponseBody> makeLogin(@Field("loginType") String loginType,
                                 @Field("userEmail") String userEmail,
                                 @Field("userPassword") String userPassword,
                                 @Field("userFBId") String userFbId,
                                 @Field("userGoogleId") String userGoogleId,
                                 @Field("userName") String userName,
                                 @Field("userGCM") String userGcm,
                                 @Field("userAppVersion") String userAppVersion);

    /**
     * Posts nine fields to "signup"; the password and its confirmation travel as two separate
     * fields, "userPassword" and "userConfPassword".
     */
    @FormUrlEncoded
    @POST("signup")
    Call<ResponseBody> makeSignUp(@Field("userEmail") String userEmail,
                                  @Field("userPassword") String userPassword,
                                  @Field("userConfPassword") String userConfPassword,
                                  @Field("userName") String userName,
                                  @Field("userCountryCode") String userCountryCode,
                                  @Field("userPhoneCode") String userPhoneCode,
                                  @Field("userPhone") String userPhone,
                                  @Field("userGCM") String userGcm,
                                  @Field("userAppVersion") String userAppVersion);

    /**
     * Posts a single field, "forgotEmail", to "forgot".
     */
    @FormUrlEncoded
    @POST("forgot")
    Call<ResponseBody> forgotPassword(@Field("forgotEmail") String forgotEmail);

    /**
     * Posts the fundraiser id, an update id and a page number, all as text, to "comments_list"; a
     * null update id is left out of the form.
     */
    @FormUrlEncoded
    @POST("comments_list")
    Call<ResponseBody> getComments(@Field("comment_fundraiser_id") String fundId,
                                   @Field("comment_fundraiser_update_id") String updateID,
                                   @Field("page") String page);

    /**
     * Posts the fundraiser id and a status string to "donors_list".
     */
    @FormUrlEncoded
    @POST("donors_list")
    Call<ResponseBody> getDonors(@Field("fundraiserId") String fundId,
                                 @Field("status") String status);

    /**
     * Posts only the fundraiser id to "fundraiser_updates_list".
     */
    @FormUrlEncoded
    @POST("fundraiser_updates_list")
    Call<ResponseBody> getUpdatesList(@Field("fundraiserId") String fundId);

    /**
     * Posts six fields to "post_comments"; each parameter maps to a "comment_"-prefixed key, for
     * example content goes as "comment_content".
     */
    @FormUrlEncoded
    @POST("post_comments")
    Call<ResponseBody> postComments(@Field("comment_fundraiser_id") String fundId,
                                    @Field("comment_fundraiser_update_id") String updateId,
                                    @Field("comment_user_id") String userId,
                                    @Field("comment_name") String name,
                                    @Field("comment_email") String email,
                                    @Field("comment_content") String content);

    /**
     * Posts a comment id and the reply text to "reply_comments".
     */
    @FormUrlEncoded
    @POST("reply_comments")
    Call<ResponseBody> replyComment(@Field("comment_id") String id,
                                    @Field("comment_reply") String reply);

    /*-------------------------------------------------------------ALL FUND RAISES APIS---------------------------------------------------------------------*/

    @FormUrlEncoded
    @POST("list_counts")
    Call<ResponseBody> getListsCount(@Field("userId") String id,
                                     @Field("myDonationCount") String donCount,
                                     @Field("myFundraisersCount") String fundCount);

    /**
     * Posts the update id, the fundraiser's user id and the fundraiser id to "delete_updates";
     * postUpdates opens with the same three keys.
     */
    @FormUrlEncoded
    @POST("delete_updates")
    Call<ResponseBody> deleteUpdates(@Field("update_id") String id,
                                     @Field("fundraiserUserId") String userId,
                                     @Field("fundraiserId") String fundId);

    /**
     * Sends the same three id keys as deleteUpdates plus "update_title" and "update_content"; desc
     * fills the content key.
     */
    @FormUrlEncoded
    @POST("post_updates")
    Call<ResponseBody> postUpdates(@Field("update_id") String id,
                                   @Field("fundraiserUserId") String userId,
                                   @Field("fundraiserId") String fundId,
                                   @Field("update_title") String title,
                                   @Field("update_content") String desc);

    /**
     * Posts the user and fundraiser ids under "settlement_"-prefixed keys to "past_withdrawals".
     */
    @FormUrlEncoded
    @POST("past_withdrawals")
    Call<ResponseBody> getPastWithdrawls(@Field("settlement_user_id") String userId,
                                         @Field("settlement_fundraiser_id") String fundId);

    /**
     * Posts nine "settlement_"-prefixed fields to "request_settlement"; every amount, fee and
     * total is a String, so the server receives exactly the text the caller formatted.
     */
    @FormUrlEncoded
    @POST("request_settlement")
    Call<ResponseBody> requestSettlement(@Field("settlement_user_id") String userId,
                                         @Field("settlement_fundraiser_id") String fundId,
                                         @Field("settlement_beneficiary_id") String beneficiaryId,
                                         @Field("settlement_currency") String settleCurr,
                                         @Field("settlement_amount_request") String amount,
                                         @Field("settlement_site_fee") String siteFee,
                                         @Field("settlement_online_fee") String onlineFee,
                                         @Field("settlement_gst") String gst,
                                         @Field("settlement_final_amount") String finalAmt);

    /**
     * Posts fifteen "transaction_"-prefixed fields to "do_payment"; the user's and the payer's
     * name, email and phone are separate field sets, and comments goes as
     * "transaction_payer_comments".
     */
    @FormUrlEncoded
    @POST("do_payment")
    Call<ResponseBody> makePayment(@Field("transaction_ref_id") String transRef,
                                   @Field("transaction_amount") String transAmt,
                                   @Field("transaction_currency") String transCurr,
                                   @Field("transaction_status") String transStatus,
                                   @Field("transaction_user_id") String userId,
                                   @Field("transaction_for") String transFor,
                                   @Field("transaction_for_id") String transForId,
                                   @Field("transaction_pay_gateway") String transPayGateWay,
                                   @Field("transaction_user_name") String userName,
                                   @Field("transaction_user_email") String userEmail,
                                   @Field("transaction_user_phone") String userPhone,
                                   @Field("transaction_payer_name") String payerName,
                                   @Field("transaction_payer_email") String payerEmail,
                                   @Field("transaction_payer_phone") String payerPhone,
                                   @Field("transaction_payer_comments") String comments);

    /**
     * Posts only "userId" to "get_profile_info".
     */
    @FormUrlEncoded
    @POST("get_profile_info")
    Call<ResponseBody> getProfileInfo(@Field("userId") String id);

    /**
     * Posts five "ask_"-prefixed fields to "ask_updates"; requestedUserName goes as
     * "ask_user_name" and requestedUserPhone as "ask_phone".
     */
    @FormUrlEncoded
    @POST("ask_updates")
    Call<ResponseBody> askForUpdate(@Field("ask_user_id") String userId,
                                    @Field("ask_fundraiser_id") String fundId,
                                    @Field("ask_user_name") String requestedUserName,
                                    @Field("ask_phone") String requestedUserPhone,
                                    @Field("ask_user_email") String requestedUserEmail);

    /**
     * Posts the user id under "comment_user_id" and a page number to "my_comments_list".
     */
    @FormUrlEncoded
    @POST("my_comments_list")
    Call<ResponseBody> getMyCommentsList(@Field("comment_user_id") String userId,
                                         @Field("page") String page);

    /**
     * Posts "user_id" and a page number as text to "my_donations".
     */
    @FormUrlEncoded
    @POST("my_donations")
    Call<ResponseBody> getMyDonations(@Field("user_id") String userId,
                                      @Field("page") String page);

    /**
     * Posts four fields to "update_password"; the new password goes under "userPassword", the same
     * key makeSignUp uses, next to "oldPassword" and "userConfPassword".
     */
    @FormUrlEncoded
    @POST("update_password")
    Call<ResponseBody> updatePassword(@Field("userId") String userId,
                                      @Field("oldPassword") String oldPassword,
                                      @Field("userPassword") String newPassword,
                                      @Field("userConfPassword") String confPassword);

    /**
     * Posts "user_id" to "beneficiary_list".
     */
    @FormUrlEncoded
    @POST("beneficiary_list")
    Call<ResponseBody> getBeneficiaries(@Field("user_id") String userId);

    /**
     * Posts the user id as "ben_user_id" and beneficiaryId as "ben_id" to "delete_beneficiary".
     */
    @FormUrlEncoded
    @POST("delete_beneficiary")
    Call<ResponseBody> deleteBeneficiary(@Field("ben_user_id") String userId,
                                         @Field("ben_id") String beneficiaryId);

    /**
     * Posts the user id as "notify_user_id" to "notification_list".
     */
    @FormUrlEncoded
    @POST("notification_list")
    Call<ResponseBody> getNotifications(@Field("notify_user_id") String userId);

    /**
     * Posts the fundraiser and user ids to "add_visits".
     */
    @FormUrlEncoded
    @POST("add_visits")
    Call<ResponseBody> updateVisitCount(@Field("fundraiser_id") String fundId,
                                        @Field("user_id") String userId);

    /**
     * Posts "fundraiserId" and "fundraiserUserId" to "fundraiser_details".
     */
    @FormUrlEncoded
    @POST("fundraiser_details")
    Call<ResponseBody> getFundDetails(@Field("fundraiserId") String fundId,
                                      @Field("fundraiserUserId") String userId);

    /**
     * Posts eight fields to "fundraisers"; userSearchKry fills "searchKey", and the page goes as
     * "page_no", unlike the "page" key of the other list calls.
     */
    @FormUrlEncoded
    @POST("fundraisers")
    Call<ResponseBody> getFundsList(@Field("fundraiserCategory") String category,
                                    @Field("searchKey") String userSearchKry,
                                    @Field("fundraiserLocation") String location,
                                    @Field("fundraiserUserId") String userId,
                                    @Field("fundraiserDisplay") String fundDisplay,
                                    @Field("fundraiserStatus") String fundStatus,
                                    @Field("fundraiserActive") String fundIsActive,
                                    @Field("page_no") String page);


    /**
     * Multipart post to "start_fundraise": text values go as named RequestBody parts, and image
     * goes as one MultipartBody.Part. moreImages and docFiles are lists that add one part per
     * element, so an empty list adds none; a null image is left out.
     */
    @Multipart
    @POST("start_fundraise")
    Call<ResponseBody> startFundRaise(@Part("fundraiserId") RequestBody fundId,
                                      @Part("fundraiserUserId") RequestBody userId,
                                      @Part("fundraiserType") RequestBody fundType,
                                      @Part("fundraiserCategory") RequestBody fundCategory,
                                      @Part("fundraiserTitle") RequestBody fundTitle,
                                      @Part("fundraiserCurrency") RequestBody fundCurrency,
                                      @Part("fundraiserAmount") RequestBody fundAmount,
                                      @Part("fundraiserLocation") RequestBody fundLocation,
                                      @Part("fundraiserYoutubeLink") RequestBody fundYouTubeUrl,
                                      @Part("fundraiserFor") RequestBody fundFor,
                                      @Part("fundraiserAbout") RequestBody fundDesc,
                                      @Part("fundraiserEndDate") RequestBody fundEndDate,
                                      @Part MultipartBody.Part image,
                                      @Part List<MultipartBody.Part> moreImages,
                                      @Part("del_img_files") RequestBody delImgFiles,
                                      @Part List<MultipartBody.Part> docFiles,
                                      @Part("del_doc_files") RequestBody delDocFiles,
                                      @Part("fundraiserStatus") RequestBody fundStatus);


    /**
     * Posts twenty-three parts to "add_beneficiary": twenty-one named text parts and two file
     * parts, benPanFile and benSupportFile, whose names come from the parts themselves; null parts
     * are left out.
     */
    @Multipart
    @POST("add_beneficiary")
    Call<ResponseBody> addBeneficiary(@Part("ben_user_id") RequestBody benUserId,
                                      @Part("ben_country_code") RequestBody benCountryCode,
                                      @Part("ben_currency") RequestBody benCurrency,
                                      @Part("ben_bank_name") RequestBody benBankName,
                                      @Part("ben_ifsc_swift") RequestBody benIFSCSWIFT,
                                      @Part("ben_bank_iban_acc") RequestBody benAccNoIBAN,
                                      @Part("ben_bank_branch") RequestBody benBankBranch,
                                      @Part("ben_bank_acc_holder_name") RequestBody benHolderName,
                                      @Part("ben_email") RequestBody benEmail,
                                      @Part("ben_phone") RequestBody benPhone,
                                      @Part("ben_city") RequestBody benCity,
                                      @Part("ben_state") RequestBody benState,
                                      @Part("ben_doc_type") RequestBody benDocType,
                                      @Part("ben_doc_no") RequestBody benDocNo,
                                      @Part("ben_doc_name") RequestBody benDocName,
                                      @Part MultipartBody.Part benPanFile,
                                      @Part MultipartBody.Part benSupportFile,
                                      @Part("ben_is_gst") RequestBody benIsGst,
                                      @Part("ben_gst_name") RequestBody benGstName,
                                      @Part("ben_gstin") RequestBody benGstIn,
                                      @Part("ben_gst_address") RequestBody benGstAdd,
                                      @Part("ben_gst_state") RequestBody benGstState,
                                      @Part("ben_gst_phone") RequestBody benGstPhone);

    /**
     * Takes no arguments and posts an empty body to "needs"; the same holds for the three calls
     * below.
     */
    @POST("needs")
    Call<ResponseBody> getByNeed();

    @POST("categories_all")
    Call<ResponseBody> getAllCategories();

    @POST("categories_type")
    Call<ResponseBody> getAllCategoriesType();

    @POST("campaign_manager")
    Call<ResponseBody> getCampaignManager();

    /**
     * Multipart post to "update_profile" with thirteen named text parts and one image part;
     * userLinkLink fills "userLinkedinLink" and userPinCode fills "userPincode".
     */
    @Multipart
    @POST("update_profile")
    Call<ResponseBody> updateProfile(@Part("userId") RequestBody userId,
                                     @Part("userName") RequestBody userName,
                                     @Part("userCountryCode") RequestBody userCountryCode,
                                     @Part("userPhoneCode") RequestBody userPhoneCode,
                                     @Part("userPhone") RequestBody userPhone,
                                     @Part("userPincode") RequestBody userPinCode,
                                     @Part("userPan") RequestBody userPAN,
                                     @Part("userAddress") RequestBody userAddress,
                                     @Part("userCity") RequestBody userCity,
                                     @Part("userState") RequestBody userState,
                                     @Part("userFacebookLink") RequestBody userFbLink,
                                     @Part("userLinkedinLink") RequestBody userLinkLink,
                                     @Part("userTwitterLink") RequestBody userTwitterLink,
                                     @Part MultipartBody.Part userImage);

}
