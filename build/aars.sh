#!/usr/bin/env bash
# Run by the pom in generate-sources, from target/: explodes the AARs Maven copied, puts their classes
# on the classpath, and makes R and the resource package (app.ap_) from the app's res and each AAR's res.
# Arguments: project dir, framework-res.apk, the app's other R packages (colon-separated).
set -e
base=$1; framework=$2; pkgs=$3
for a in aar/*/*.aar aar-test/*/*.aar; do [ -f "$a" ] && unzip -oq "$a" -d "$(dirname "$a")"; done
mkdir -p classes test-classes generated-sources/aapt
for j in aar/*/classes.jar aar/*/libs/*.jar; do [ -f "$j" ] && unzip -oq "$j" -d classes -x 'META-INF/*'; done
for j in aar-test/*/classes.jar; do [ -f "$j" ] && unzip -oq "$j" -d test-classes -x 'META-INF/*'; done
res=()
for d in aar/*; do
  if [ -n "$(ls "$d/res" 2>/dev/null)" ]; then
    res+=(-S "$d/res")
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I "$framework" -J generated-sources/aapt --extra-packages "$pkgs" -F app.ap_
