#!/usr/bin/env bash
# Unzips each AAR's classes onto the class path and makes R for the app and its libraries.
set -e
t=target; mkdir -p $t/classes $t/generated-sources/r
res=(); pk=()
for a in $t/aar/*.aar; do
  d=${a%.aar}; rm -rf $d; mkdir -p $d; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes 
  if [ -d $d/res ]; then
    grep -rlZ '<id ' $d/res | xargs -0r sed -i -E 's#<id ([^>]*)/>#<item type="id" \1/>#g'
    grep -rlZ 'name="android:' $d/res/values* 2>/dev/null | xargs -0r sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g'
    grep -rlZ '"@id/' $d/res/layout* 2>/dev/null | xargs -0r sed -i 's#"@id/#"@+id/#g'
    res+=(-S $d/res)
  fi
  p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2); [ -n "$p" ] && pk+=($p)
done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$extra:io.rong.imkit:com.ixteren.wang.common" -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
