/*
 * Maps the FavoriteItem table for the xUtils database layer, holding only the id column.
 */
package cn.w.common.model;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 收藏记录 (FavRequest and FavUtil).
 */
@Table(name = "FavoriteItem")
public class FavoriteItem {

    @Id(column = "id")
    private int id;
}
