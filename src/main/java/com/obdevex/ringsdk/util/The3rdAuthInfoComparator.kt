/*
 * Orders auth results by ascending id using compareValues, which puts null ids first.
 */
package com.obdevex.ringsdk.util

import com.obdevex.ringsdk.bean.The3rdAuthInfoResult

class The3rdAuthInfoComparator : Comparator<The3rdAuthInfoResult> {
    override fun compare(left: The3rdAuthInfoResult, right: The3rdAuthInfoResult): Int = compareValues(left.id, right.id)
}
