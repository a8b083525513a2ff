/*
 * Actions HomeActivity implements for logout, fund raising, login and page switching.
 */
package com.renmevex.activity.home;

public interface HomeModel {

    void logoutUser();

    void onFundRaise(String fundFor);

    void onLogOut();

    void setAndShowFragment(String fragment);

    void showLogin(String fragmentToShow);

}
