/*
 * Holds one contact row for the xUtils database layer. The Table annotation maps the class to the
 * Contact table, and each field is bound by a Column or Id annotation to a column with the same
 * name as the field. The getters and setters only read and write those fields and check nothing,
 * so any value, including a null string, is stored as given.
 */
package cn.w.contact.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 联系我们 (x/y: 百度坐标经度/纬度).
 */
@Table(name = "Contact")
public class Contact {

    /**
     * The row key; as an int it reads 0 until it is set or loaded.
     */
    @Id(column = "id")
    private int id;
    @Column(column = "contact_name")
    private String contact_name;
    @Column(column = "tel_name")
    private String tel_name;
    @Column(column = "tel_no")
    private String tel_no;
    @Column(column = "address")
    private String address;
    @Column(column = "x")
    private double x;
    @Column(column = "y")
    private double y;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getTel_name() {
        return tel_name;
    }

    public void setTel_name(String tel_name) {
        this.tel_name = tel_name;
    }

    public String getTel_no() {
        return tel_no;
    }

    public void setTel_no(String tel_no) {
        this.tel_no = tel_no;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }
}
