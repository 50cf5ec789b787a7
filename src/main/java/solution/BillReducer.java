/*
 * Totals the symbol-prefixed amounts for each billing-type key and writes the sum as
 * default-locale currency. Setup first writes a header row whose value is padded with leading
 * spaces.
 */
package solution;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.NumberFormat;

import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Reducer;

public class BillReducer extends Reducer<Text, Text, Text, Text>  {
	
	@Override
	protected void setup(Context context) throws IOException, InterruptedException {
		super.setup(context);
		context.write(new Text ("Billing Type"), new Text ("       Total Amount"));
	}
	
	@Override
	public void reduce(Text key, Iterable<Text> values, Context context) throws IOException, InterruptedException {
		
		BigDecimal sum, itemvalue;
		sum = new BigDecimal ("0.0");
		// The sum starts at scale 1, so adding 12.50 and 3.5 gives 16.00 before currency
		// formatting.
		for (Text val: values) {
			// skip the leading currency symbol
			itemvalue = (val.getLength() > 2) 
					? new BigDecimal (val.toString().substring(1)) 
					: new BigDecimal ("0.0");			
			sum = sum.add(itemvalue); 
		}
		
		String totalString = (NumberFormat.getCurrencyInstance()).format(sum);
		context.write(key, new Text (totalString));
	}
}
