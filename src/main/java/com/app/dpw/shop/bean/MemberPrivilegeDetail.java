package com.app.dpw.shop.bean;

import java.util.List;

/**
 * Plain holder for a member's profile strings, an int member_degree and a list of Privilege
 * entries, with no behavior.
 */
public class MemberPrivilegeDetail {
    public String avatar;
    public String nickname;
    public String auth;
    public String vip;
    public String vip_expire_time;
    public int member_degree ;
    public List<Privilege> privilege ;
}
