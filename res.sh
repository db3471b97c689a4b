# Run by Maven: fetches the AARs (the support library's poms call them jars), unpacks their classes, runs aapt.
set -e
mvn -q dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=target/aar
for a in appcompat-v7 support-compat support-fragment support-core-ui support-core-utils support-vector-drawable animated-vector-drawable; do
  mvn -q dependency:copy -Dartifact=com.android.support:$a:26.1.0:aar -DoutputDirectory=target/aar
done
cd target; mkdir -p gen
for a in aar/*.aar; do
  d=$(basename $a .aar); unzip -qo $a -d $d; unzip -qo $d/classes.jar -d classes
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res \
  -S appcompat-v7-26.1.0/res -S support-compat-26.1.0/res -I /usr/share/android-framework-res/framework-res.apk \
  -J gen -F res.apk --extra-packages android.support.v7.appcompat:android.support.compat
javac -d classes $(find gen -name R.java)
