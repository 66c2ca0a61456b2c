/*
 * Orders The3rdAuthInfoResult items by ascending model_no, for use with sorting calls.
 */
package com.obdevex.ringsdk.util

import com.obdevex.ringsdk.bean.The3rdAuthInfoResult

/**
 * 升序排序
 */
class ModelNoComparator :Comparator<The3rdAuthInfoResult>{
    override fun compare(o1: The3rdAuthInfoResult, o2: The3rdAuthInfoResult): Int {
        // compareValues places null model_no values before non-null ones.
        return compareValues(o1.model_no, o2.model_no)
    }
}
