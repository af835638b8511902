/*
 * Orders BssNodeDto objects by orderSeq, breaking ties by id, ascending by default or descending
 * when built with false; objects that are equal compare as zero first.
 */
package com.dalretra.portal.dto;

import java.util.Comparator;

public class BssNodeComparator implements Comparator<BssNodeDto>
{
	private boolean isAsc;

	public BssNodeComparator()
	{
		this(true);
	}

	public BssNodeComparator(boolean isAsc)
	{
		this.isAsc = isAsc;
	}

	@Override
	public int compare(BssNodeDto o1, BssNodeDto o2)
	{
		if (o1.equals(o2))
		{
			return 0;
		}
		Integer seq1 = o1.getOrderSeq();
		Integer seq2 = o2.getOrderSeq();
		
		int c = isAsc ? seq1.compareTo(seq2) : seq2.compareTo(seq1);
		if (c == 0)
		{
			c = isAsc ? o1.getId().compareTo(o2.getId()) : o2.getId().compareTo(
					o1.getId());
		}
		return c;
	}
}
