/*
 * Order-list reply type that adds nothing to BaseListBean; OrderRequest parses it as
 * MyOrder<Order>.
 */
package cn.w.member.model;

import cn.w.common.model.base.BaseListBean;

public class MyOrder<T> extends BaseListBean<T> {

}
