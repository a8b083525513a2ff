/*
 * Callbacks that CategoryPresenter uses on CategoryFragment: install a list adapter and report a
 * tapped category.
 */
package com.renmevex.fragments.category;

import com.renmevex.fragments.donate.Adapter.CategoyAdapter;
import com.renmevex.network.pojos.ResponseBody;

public interface CategoryModel {
    void setAdapter(CategoyAdapter categoyAdapter);

    void onCatItemClicked(ResponseBody.CategoriesList cat);
}
