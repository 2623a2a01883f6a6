/*
 * One point of a sign-up chart returned by countOrgTeamMembers: organisation and team totals for a
 * date, kept as strings and converted to float by the getters, with Comparable ordering points by
 * their parsed sign dates.
 */
package com.zenmeria.healthdoc.bean;

import com.zenmeria.base.utils.DateUtils;
import com.zenmeria.base.utils.NumberUtils;
import com.zenmeria.base.utils.StringUtils;

import java.io.Serializable;

public class SignChartEntiy implements Serializable, Comparable<SignChartEntiy> {

    public String orgTotal;
    public String signDate;
    public String teamTotal;

    public float getOrgTotal() {
        // Non-integer or empty text falls back to 0, for example "37" gives 37.0f while null or
        // "abc" gives 0f; getTeamTotal follows the same rule.
        if (StringUtils.isNotEmpty(orgTotal) && NumberUtils.isInteger(orgTotal)) {
            return Integer.parseInt(orgTotal);
        }
        return 0f;
    }

    public String getSignDate() {
        return signDate;
    }

    public float getTeamTotal() {
        if (StringUtils.isNotEmpty(teamTotal) && NumberUtils.isInteger(teamTotal)) {
            return Integer.parseInt(teamTotal);
        }
        return 0f;
    }

    @Override
    public int compareTo(SignChartEntiy o) {
        // Both dates are parsed with the yyyy-MM-dd pattern, so sorting a list puts points in date
        // order.
        return DateUtils.parseDate(signDate, "yyyy-MM-dd").compareTo(DateUtils.parseDate(o.signDate, "yyyy-MM-dd"));
    }
}
