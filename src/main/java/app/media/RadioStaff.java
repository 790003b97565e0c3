/*
 * Plain data holder for one Radio_staff row, written by RadioStaffDao.insert.
 */
package app.media;

public class RadioStaff {
    public int radioId,staffId;
    public String fullname,title,photo,addedDate;

}
