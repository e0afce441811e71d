/*
 * Favorite add and delete helpers; both return false and change nothing.
 */
package cn.w.common.utils.fav;

import cn.w.common.model.FavoriteItem;

public class FavUtil {

    public static boolean addFav(FavoriteItem item){
        return false;
    }
    public static boolean delFav(){
        return false;
    }
}
