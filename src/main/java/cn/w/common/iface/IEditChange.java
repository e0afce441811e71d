/*
 * Contract for toggling a component's edit mode and reporting whether editing is allowed.
 */
package cn.w.common.iface;

/**
 * 底部可点击的可编辑的接口.
 */
public interface IEditChange {
	public void editChange(boolean isEdit);
	public boolean isEditable();
	public boolean getIsEdit();
}
