set -e
mvn -B test-compile dependency:copy-dependencies
# stable ids: every field of R.java keeps its id
awk '/class [a-z]+ /{t=$5}/ = 0x/{sub(";","",$6);print "com.sellerex.books24180:"t"/"$4" = "$6}' src/main/java/com/sellerex/books24180/R.java >target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I target/dependency/android-all-*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/res.apk target/res.zip
unzip -o -d target target/dependency/monitor-*.aar classes.jar
unzip -oq target/classes.jar -d target/test-classes
mvn -B test
