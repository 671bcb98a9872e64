# Builds the app and launches MainActivity in its test, under Robolectric.
set -e
C=node_modules/@capacitor/android/capacitor/src/main
T=target
rm -rf $T && mkdir -p $T/gen $T/classes/com/android/tools
npm ci
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -cachepath $T/path
CP=$(cat $T/path)
for a in $(tr : '\n' < $T/path | grep aar$ | sort -u); do
  d=$T/$(basename $a .aar)
  unzip -qo $a -d $d
  CP=$CP:$d/classes.jar
  P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -d'"' -f2)
done
sed -i 's/<id name=/<item type="id" name=/' $T/*/res/values/values.xml
A=$(echo $CP | tr : '\n' | grep android-all)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $C/res $(printf -- "-S %s " $T/*/res) -I $A -A src/main/assets -A $C/assets \
  -J $T/gen --custom-package com.getcapacitor.android --extra-packages ${P#:} -F $T/app.apk
javac -nowarn -d $T/classes -cp $CP $(find src $C/java $T/gen -name '*.java')
printf 'android_merged_manifest=src/main/AndroidManifest.xml\nandroid_resource_apk=%s\n' $T/app.apk > $T/classes/com/android/tools/test_config.properties
java -cp $T/classes:$CP org.junit.runner.JUnitCore app.brirezo.tidings.MainActivityTest
